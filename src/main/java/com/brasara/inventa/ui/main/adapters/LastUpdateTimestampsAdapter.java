/*
 * Lists each user-account object with the time of its last update. The name goes in either a
 * collar or an animal column, and the timestamp is formatted in UTC or local time. Data arrives
 * through NotifiableRecyclerViewAdapter, which keeps the current list in differ and diffs new
 * lists with getDiffCallback. useUtc is set in the constructor and can be changed later through
 * setUseUtc, which rebinds every row only on a real change.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.ObjectNameWithLastTimestamp;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

public class LastUpdateTimestampsAdapter
        extends NotifiableRecyclerViewAdapter<ObjectNameWithLastTimestamp, LastUpdateTimestampsAdapter.LastUpdateTimestampViewHolder> {
    private final Context context;
    /**
     * Starts null so the constructor's call to setUseUtc counts as the first assignment and
     * triggers no redraw.
     */
    private Boolean useUtc = null;

    public LastUpdateTimestampsAdapter(Context context, boolean useUtc) {
        this.context = context;
        setUseUtc(useUtc);
    }

    public void setUseUtc(boolean useUtc) {
        // The Boolean is unboxed for the comparison. For example, true then true gives no redraw,
        // while true then false redraws all rows, since every row shows a timestamp.
        boolean needsRedraw = this.useUtc != null && this.useUtc != useUtc;
        this.useUtc = useUtc;
        if (needsRedraw) {
            notifyDataSetChanged();
        }
    }

    @Override
    protected DiffUtil.ItemCallback<ObjectNameWithLastTimestamp> getDiffCallback() {
        return new DiffUtil.ItemCallback<ObjectNameWithLastTimestamp>() {
            @Override
            public boolean areItemsTheSame(@NonNull ObjectNameWithLastTimestamp oldItem, @NonNull ObjectNameWithLastTimestamp newItem) {
                // Rows are the same object when their ids are equal.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull ObjectNameWithLastTimestamp oldItem, @NonNull ObjectNameWithLastTimestamp newItem) {
                // A matched row is rebound only when its timestamp or its name changed, each
                // compared null-safely.
                return NullSafeObjectEquals.equals(oldItem.timestamp, newItem.timestamp)
                        && NullSafeObjectEquals.equals(oldItem.name, newItem.name);
            }
        };
    }

    @NonNull
    @Override
    public LastUpdateTimestampViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_last_update_timestamp, parent, false);
        return new LastUpdateTimestampViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LastUpdateTimestampViewHolder holder, int position) {
        if (differ.getCurrentList().size() > position) {
            ObjectNameWithLastTimestamp timestamp = differ.getCurrentList().get(position);
            // Both views get an explicit visibility on every bind because holders are recycled. A
            // row that last showed a collar may now show an animal, and without the reset the old
            // collar text would stay visible. INVISIBLE keeps the hidden column's space in the
            // row.
            if (timestamp.useraccountObjectIsCollar) {
                holder.collar.setText(DataToDisplayTranslator.defaultText(timestamp.name, context));
                holder.collar.setVisibility(View.VISIBLE);
                holder.animal.setVisibility(View.INVISIBLE);
            } else {
                holder.animal.setText(DataToDisplayTranslator.defaultText(timestamp.name, context));
                holder.animal.setVisibility(View.VISIBLE);
                holder.collar.setVisibility(View.INVISIBLE);
            }
            // The time always follows the current useUtc, which is why changing that setting needs
            // a full rebind.
            holder.time.setText(DataToDisplayTranslator.datetime(timestamp.timestamp, context, useUtc));
        }
    }

    public static class LastUpdateTimestampViewHolder extends RecyclerView.ViewHolder {
        private final TextView collar;
        private final TextView animal;
        private final TextView time;

        public LastUpdateTimestampViewHolder(View itemView) {
            super(itemView);
            collar = itemView.findViewById(R.id.collar);
            animal = itemView.findViewById(R.id.animal);
            time = itemView.findViewById(R.id.time);
        }
    }
}
