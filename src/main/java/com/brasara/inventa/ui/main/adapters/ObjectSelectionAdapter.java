/*
 * Shows a fixed-layout list of selectable objects, where each row is a single check box labelled
 * with the object's display name. Items are pairs of selection data and a Boolean, and the Boolean
 * drives the box's checked state on every bind. Rows are diffed by id, then by both display
 * content and selection, and binding reads the differ's current list.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.SelectionData;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;
import com.brasara.inventa.util.Pair;

public class ObjectSelectionAdapter extends NotifiableRecyclerViewAdapter<Pair<SelectionData, Boolean>, ObjectSelectionAdapter.ObjectSelectionViewHolder> {
    private final Context context;

    public ObjectSelectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected DiffUtil.ItemCallback<Pair<SelectionData, Boolean>> getDiffCallback() {
        return new DiffUtil.ItemCallback<Pair<SelectionData, Boolean>>() {
            @Override
            public boolean areItemsTheSame(Pair<SelectionData, Boolean> oldItem, Pair<SelectionData, Boolean> newItem) {
                // Matched by id, so a selection change updates the row in place.
                return NullSafeObjectEquals.equals(oldItem.a.getId(), newItem.a.getId());
            }

            @Override
            public boolean areContentsTheSame(Pair<SelectionData, Boolean> oldItem, Pair<SelectionData, Boolean> newItem) {
                return oldItem.a.displayContentEquals(newItem.a) && oldItem.b.equals(newItem.b);
            }   // needed because the selected/not selected is additional content for this list, which must also be compared when diff-ing the two lists when submitting the differ
        };
    }

    @NonNull
    @Override
    public ObjectSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_object_selection, parent, false);
        return new ObjectSelectionViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectSelectionViewHolder holder, int position) {
        // Binds only when the position lies within the differ's current list and the pair itself
        // is non-null.
        if (differ.getCurrentList().size() > position) {
            Pair<SelectionData, Boolean> data = differ.getCurrentList().get(position);
            if (data != null) {
                holder.checkBox.setText(DataToDisplayTranslator.name(data.a, context));
                holder.checkBox.setChecked(data.b);
            }
        }
    }

    public static class ObjectSelectionViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;
        public ObjectSelectionViewHolder(View listItem) {
            super(listItem);
            // The inflated layout's root must be a CheckBox, or this cast throws.
            checkBox = (CheckBox) listItem;
            // Consumes ACTION_UP, so touching the check box does not toggle it
            checkBox.setOnTouchListener((view, motionEvent) -> motionEvent.getAction() == MotionEvent.ACTION_UP);
        }
    }
}
