/*
 * Backs paged tables of wildlife records, where each row belongs to a user-account object that is
 * either a device or an animal. onBindViewHolder binds a loaded item through the view holder's
 * bind. For a page that is not loaded yet, it hides the text columns and shows a loading overlay
 * instead. The UTC and UTM flags are adapter-wide state read on every bind, and changing one after
 * it was first set redraws all rows. Subclasses supply the view holder, the column lists and a
 * legend layout, and can reuse the shared diff callback that matches rows by record id.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.util.ColorUtil;
import com.brasara.inventa.util.NotifiableAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import java.time.Instant;

public abstract class MainTableAdapter<WT extends MainTableAdapter.MainTableWildlifeContent,
        T extends MainTableAdapter.MainTableContent<WT>,
        VH extends MainTableAdapter.MainTableViewHolder<WT, T>> extends PagedListAdapter<T, VH> implements NotifiableAdapter<PagedList<T>> {
    protected final Context context;
    /**
     * Null until first set, so the first setter call only records the value and does not redraw.
     */
    private Boolean useUtc = null;
    private Boolean useUtm = null;

    public MainTableAdapter(DiffUtil.ItemCallback<T> diffCallback, Context context) {
        super(diffCallback);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // A PagedList gives null for a position whose page has not loaded, and that case takes the
        // placeholder branch below.
        T data = getItem(position);
        TextView[] toShow;
        int listVisibility;
        int loadingVisibility;
        if (data == null) {
            // For a placeholder, every non-null column of the layout is hidden.
            listVisibility = TextView.INVISIBLE; // So that the columns have still their correct size
            loadingVisibility = LinearLayout.VISIBLE;
            toShow = holder.getAllTextViews();
        } else {
            // A UTM flag that was never set (null) is passed on as false.
            holder.bind(data, context, useUtc, useUtm != null && useUtm);
            listVisibility = TextView.VISIBLE;
            loadingVisibility = LinearLayout.INVISIBLE;
            toShow = holder.getTextViewsToMakeVisible(data);
        }
        for (TextView tv : toShow) {
            // Skips the animal column for a device row and the device column for an animal row,
            // because bind has just made that column invisible and this loop would otherwise show
            // it again.
            if (tv != null && !(tv == holder.animal && data != null && data.userAccountObjectIsDevice()) && !(tv == holder.device && data!= null && !data.userAccountObjectIsDevice())) {
                tv.setVisibility(listVisibility);
            }
        }
        // The overlay and spinner are visible only while the row is a placeholder.
        holder.loadingBackground.setVisibility(loadingVisibility);
        holder.loadingProgressBar.setVisibility(loadingVisibility);
    }

    public void setUseUtc(boolean useUtc) {
        //when changing between utc and non-utc

        boolean changedVal = this.useUtc != null && this.useUtc != useUtc;
        // changedVal must be taken before this assignment. Example: null to true only stores the
        // value, true to false redraws every row, and true to true does nothing.
        this.useUtc = useUtc;
        if (changedVal) notifyDataSetChanged();
    }

    public void setUseUtm(boolean useUtm) {
        // Only a PositionTableAdapter keeps the flag; for any other subclass the call does
        // nothing, useUtm stays null and bind receives false.
        if (this instanceof PositionTableAdapter) {
            //when changing between utm and decimal-degree
            boolean changedVal = this.useUtm != null && this.useUtm != useUtm;
            this.useUtm = useUtm;
            if (changedVal) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Rows count as the same item when their records' ids match, with a missing record compared as
     * a null id. A row is rebound when displayContentEquals reports a difference.
     */
    public static <WT extends MainTableWildlifeContent, T extends MainTableContent<WT>> DiffUtil.ItemCallback<T> getDiffCallback() {
        return new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                return NullSafeObjectEquals.equals(oldItem.getData() == null ? null : oldItem.getData().getId(), newItem.getData() == null ? null : newItem.getData().getId());
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem.displayContentEquals(newItem);
            }
        };
    }

    public abstract int getLegendResource();

    public interface MainTableWildlifeContent {
        Long getId(); //used for comparing two objects, to see if they are equal

        String toShareString(Context context, boolean useUtc);

        /** @noinspection SameParameterValue*/
        boolean displayContentEquals(MainTableWildlifeContent other); //used for comparing two objects, to see if it is necessary to reload the view for this item
        Instant getTime();
    }

    /**
     * Row type: the record from getData plus the owning account object's id, device flag, name and
     * optional colour code, which bind uses for the name column.
     */
    public interface MainTableContent<T extends MainTableWildlifeContent> {
        Long userAccountObjectId();
        boolean userAccountObjectIsDevice();
        String userAccountObjectName();
        String userAccountObjectColorRGBCode();

        String toShareString(Context context, boolean useUtc);
        T getData();

        boolean displayContentEquals(MainTableContent<T> other); //used for comparing two objects, to see if it is necessary to reload the view for this item
    }

    /**
     * Holds the shared name and time columns and the loading overlay; either name column may be
     * null when a layout lacks it.
     */
    public abstract static class MainTableViewHolder<WT extends MainTableWildlifeContent, T extends MainTableContent<WT>> extends RecyclerView.ViewHolder {
        protected final TextView device, animal; //Wildlife Columns name
        protected final TextView time; //Wildlife Columns time
        protected final LinearLayout loadingBackground;
        protected final ProgressBar loadingProgressBar;
        public MainTableViewHolder(View itemView, LinearLayout listitem, ProgressBar loadingProgressBar, TextView device, TextView animal, TextView timestamp) { //Wildlife Columns name
            super(itemView);
            this.loadingBackground = listitem;
            this.loadingProgressBar = loadingProgressBar;
            this.device = device;
            this.animal = animal;
            this.time = timestamp;
        }

        /**
         * The default shows every column, and subclasses narrow this so the unused name column
         * stays hidden.
         */
        public TextView[] getTextViewsToMakeVisible(T data) {
            return getAllTextViews();
        }

        /**
         * With no name columns, only the time is set. With only the device column, the name always
         * goes there. With both, the name goes to the column that matches the object kind and the
         * other column is hidden. When a colour code exists, the name is set as a spannable with a
         * colour block appended.
         */
        public void bind(T data, Context context, boolean useUtc, boolean showUtm) {
            if (this.animal != null || this.device != null) {
                if (this.animal == null) {
                    //Binding the name for a position, which has only its device displayed
                    if (data.userAccountObjectColorRGBCode() != null) {
                        device.setText(ColorUtil.getSpannableWithColorBlockAtTheEnd(DataToDisplayTranslator.defaultText(data.userAccountObjectName(), context), data.userAccountObjectColorRGBCode()), TextView.BufferType.SPANNABLE);
                    } else {
                        device.setText(DataToDisplayTranslator.defaultText(data.userAccountObjectName(), context));
                    }
                } else {
                    //Binding the name of a position, for which the animal is displayed or (if it has no animal) the collar
                    if (data.userAccountObjectIsDevice()) {
                        animal.setVisibility(TextView.INVISIBLE);
                        if (data.userAccountObjectColorRGBCode() != null) {
                            device.setText(ColorUtil.getSpannableWithColorBlockAtTheEnd(DataToDisplayTranslator.defaultText(data.userAccountObjectName(), context), data.userAccountObjectColorRGBCode()), TextView.BufferType.SPANNABLE);
                        } else {
                            device.setText(DataToDisplayTranslator.defaultText(data.userAccountObjectName(), context));
                        }
                    } else {
                        device.setVisibility(TextView.INVISIBLE);
                        if (data.userAccountObjectColorRGBCode() != null) {
                            animal.setText(ColorUtil.getSpannableWithColorBlockAtTheEnd(DataToDisplayTranslator.defaultText(data.userAccountObjectName(), context), data.userAccountObjectColorRGBCode()), TextView.BufferType.SPANNABLE);
                        } else {
                            animal.setText(DataToDisplayTranslator.defaultText(data.userAccountObjectName(), context));
                        }
                    }
                }
            }
            // A row without a record passes a null time to the translator.
            time.setText(DataToDisplayTranslator.datetime(data.getData() == null ? null : data.getData().getTime(), context, useUtc));
        }

        /**
         * Every column in the layout, used to hide them all while a placeholder shows.
         */
        protected abstract TextView[] getAllTextViews();
    }
}
