/*
 * Shows one row per DataEvent type with its stored record count and lets the user delete records
 * of a type. Items are pairs of an event class and a count, and a null class is labelled as the
 * total. The last row of the list gets no click handlers and its remove button is hidden. Tapping
 * another row opens an information dialog with its count and the configured data limit. Tapping
 * its remove button opens the same dialog with delete choices, and confirming asks the view model
 * to delete data of that class, passing the limit only if the older-than option is checked. The
 * open dialog is held in one shared field.
 */
package com.brasara.inventa.ui.databasemanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.databinding.DialogDatabaseManagerRemoveBinding;
import com.brasara.inventa.databinding.ListitemDatabaseCountBinding;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.settings.LimitPreference;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.viewmodel.DatabaseManagerViewModel;

import de.brasara.wildlife.inventa.model.DataEvent;

/**
 * Adapter for the DatabaseManagerActivity's recyclerview.
 */
public class DatabaseCountAdapter extends NotifiableRecyclerViewAdapter<Pair<Class<? extends DataEvent>, Long>, DatabaseCountAdapter.DatabaseCountViewHolder> {
    private final Context context;
    private final DatabaseManagerViewModel viewModel;
    /**
     * Holds the last dialog shown by any row. onClick hands it to UiUtil.dismissDialog before
     * building a new one, and the delete action dismisses it after deleting.
     */
    private AlertDialog removeDialog = null;

    public DatabaseCountAdapter(Context context, DatabaseManagerViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    protected DiffUtil.ItemCallback<Pair<Class<? extends DataEvent>, Long>> getDiffCallback() {
        // Rows are identified by their event class and count as changed only when their count
        // differs.
        return new DiffUtil.ItemCallback<Pair<Class<? extends DataEvent>, Long>>() {
            @Override
            public boolean areItemsTheSame(@NonNull Pair<Class<? extends DataEvent>, Long> oldItem, @NonNull Pair<Class<? extends DataEvent>, Long> newItem) {
                return NullSafeObjectEquals.equals(oldItem.a, newItem.a);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Pair<Class<? extends DataEvent>, Long> oldItem, @NonNull Pair<Class<? extends DataEvent>, Long> newItem) {
                return NullSafeObjectEquals.equals(oldItem.b, newItem.b);
            }
        };
    }

    @NonNull
    @Override
    public DatabaseCountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DatabaseCountViewHolder(ListitemDatabaseCountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DatabaseCountViewHolder holder, int position) {
        // The position is checked against the differ's current list, so a position past its end
        // leaves the holder unchanged.
        if (differ.getCurrentList().size() > position) {
            Pair<Class<? extends DataEvent>, Long> item = differ.getCurrentList().get(position);

            holder.binding.countName.setText(getName(item.a));
            holder.binding.countIcon.setImageResource(getIcon(item.a));
            holder.binding.countCount.setText(String.valueOf(item.b));

            // Any row that has a successor is a type row, and only the last row is excluded. For
            // example, with eight items, positions 0 to 6 get listeners and position 7 does not.
            if (differ.getCurrentList().size() > position + 1) {
                // Not last
                var listener = new RemoveListener(item);

                // One listener instance serves the icon, name, count and remove views; it tells
                // the remove button apart from the others by view id.
                holder.binding.countIcon.setOnClickListener(listener);
                holder.binding.countName.setOnClickListener(listener);
                holder.binding.countCount.setOnClickListener(listener);

                holder.binding.countRemove.setOnClickListener(listener);
                holder.binding.countRemove.setVisibility(View.VISIBLE);
            } else {
                // Last Total
                holder.binding.countIcon.setOnClickListener(null);
                // Listeners are cleared explicitly because a recycled holder may still carry a
                // RemoveListener from an earlier binding as a type row.
                holder.binding.countName.setOnClickListener(null);
                holder.binding.countCount.setOnClickListener(null);

                holder.binding.countRemove.setOnClickListener(null);
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                holder.binding.countRemove.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Maps an event class to its plural label by identity comparison. Null gives the total label,
     * and any other class falls back to the not-available label.
     */
    @StringRes
    private int getName(Class<? extends DataEvent> classEvent) {
        if (classEvent == Mortality.class) {
            return R.string.mortalities;
        } else if (classEvent == MortalityImplant.class) {
            return R.string.mortality_implants;
        } else if (classEvent == Position.class) {
            return R.string.positions;
        } else if (classEvent == Proximity.class) {
            return R.string.proximities;
        } else if (classEvent == Separation.class) {
            return R.string.separations;
        } else if (classEvent == TrapEvent.class) {
            return R.string.trap_events;
        } else if (classEvent == VaginalImplant.class) {
            return R.string.vaginal_implants;
        } else if (classEvent == null) {
            return R.string.total;
        } else {
            return R.string.not_available;
        }
    }

    /**
     * Both mortality types share the skull icon, while null and any unknown class get the database
     * icon.
     */
    @DrawableRes
    private int getIcon(Class<? extends DataEvent> classEvent) {
        if (classEvent == Mortality.class) {
            return R.drawable.ic_skull_20_black;
        } else if (classEvent == MortalityImplant.class) {
            return R.drawable.ic_skull_20_black;
        } else if (classEvent == Position.class) {
            return R.drawable.outline_place_black_20;
        } else if (classEvent == Proximity.class) {
            return R.drawable.outline_compress_black_20;
        } else if (classEvent == Separation.class) {
            return R.drawable.outline_expand_black_20;
        } else if (classEvent == TrapEvent.class) {
            return R.drawable.outline_calendar_view_week_black_20;
        } else if (classEvent == VaginalImplant.class) {
            return R.drawable.outline_child_care_black_20;
        } else {
            return R.drawable.ic_database_solid;
        }
    }

    /**
     * Keeps the row's view binding so onBindViewHolder can reach the row's views through it
     * directly.
     */
    public static class DatabaseCountViewHolder extends RecyclerView.ViewHolder {
        private final ListitemDatabaseCountBinding binding;

        public DatabaseCountViewHolder(ListitemDatabaseCountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Click handler for one type row. It keeps its item and, on each click, stores the limit read
     * from the user's settings, which the nested delete action reuses.
     */
    private class RemoveListener implements View.OnClickListener {
        private final Pair<Class<? extends DataEvent>, Long> item;
        private Pair<Integer, LimitFilter.LimitType> limit;

        public RemoveListener(Pair<Class<? extends DataEvent>, Long> item) {
            this.item = item;
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onClick(View v) {
            // Any previous dialog is dismissed first so repeated taps do not stack dialogs.
            UiUtil.dismissDialog(removeDialog);
            var binding = DialogDatabaseManagerRemoveBinding.inflate(LayoutInflater.from(context), null, false);
            // Taps on the remove button open the delete variant. Taps on the icon, name or count
            // open an information-only variant with the delete choices and text hidden.
            boolean removeMode = v.getId() == R.id.count_remove;
            if (!removeMode) {
                binding.removeSelectionGroup.setVisibility(View.GONE);
                binding.removeText.setVisibility(View.GONE);
            }

            // The info text is formatted with the row's count and the type's label, for example a
            // count of 12 together with the positions label.
            binding.infoText.setText(context.getString(R.string.database_manager_info_text, item.b, context.getString(getName(item.a))));

            // The limit is read anew from the settings of the view model's current user on each
            // click, so a changed preference shows in the next dialog. Its integer and LimitType
            // fill the older-than label below.
            limit = LimitPreference.getPair(Settings.getPreferences(context, viewModel.getUserAccountId()), context.getString(R.string.user_preference_data_limit));

            binding.removeOlderThan.setText(context.getString(R.string.database_manager_remove_older_than, limit.a, limit.b));

            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setView(binding.getRoot());
            // The positive button is created without a listener. Its handler is set on the shown
            // dialog below, because getButton returns the button only once the dialog exists.
            if (removeMode) {
                builder.setPositiveButton(R.string.delete, null)
                        .setNegativeButton(R.string.cancel, null);
            } else {
                builder.setNeutralButton(R.string.ok, null);
            }

            removeDialog = builder.show();
            if (removeMode) {
                removeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new RemoveActionListener(binding.removeOlderThan));
            }
        }

        /**
         * Runs the deletion for the row's event class, then closes the dialog.
         */
        private class RemoveActionListener implements View.OnClickListener {
            private final RadioButton removeOlderThan;

            private RemoveActionListener(RadioButton removeOlderThan) {
                this.removeOlderThan = removeOlderThan;
            }

            @Override
            public void onClick(View v) {
                // A checked older-than option passes the limit captured at click time; otherwise
                // null is passed in its place.
                viewModel.deleteDatabaseData(item.a, removeOlderThan.isChecked() ? limit : null);
                removeDialog.dismiss();
            }
        }
    }
}
