/*
 * Lists groups of user-account objects, showing each group's name, a pluralised member count and,
 * when the layout has a collars or animals view, the comma-separated member names. The plurals
 * resource and row layout are constructor arguments, so one class serves different group kinds.
 * Rows are diffed by group id and display content, and binding reads the differ's current list
 * behind a bounds check.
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
import com.brasara.inventa.database.queryresult.useraccount.UaObject;
import com.brasara.inventa.database.queryresult.useraccount.UaObjectGroup;
import com.brasara.inventa.util.CollarOrAnimalComparator;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import java.util.Collections;
import java.util.List;

public class ObjectGroupAdapter<T extends UaObject, G extends UaObjectGroup<T>> extends NotifiableRecyclerViewAdapter<G, ObjectGroupAdapter.ObjectGroupViewHolder> {
    private final Context context;
    private final int objectsPlurals;
    private final int layoutRes;

    public ObjectGroupAdapter(Context context, int objectsPlurals, int layoutRes) {
        super();
        this.context = context; //context is only needed for accessing plurals
        this.objectsPlurals = objectsPlurals;
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public ObjectGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ObjectGroupViewHolder(listItem);
    }

    @Override
    protected DiffUtil.ItemCallback<G> getDiffCallback() {
        return new DiffUtil.ItemCallback<G>() {
            @Override
            public boolean areItemsTheSame(G oldItem, G newItem) {
                return NullSafeObjectEquals.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(G oldItem, G newItem) {
                return oldItem.displayContentEquals(newItem);
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectGroupViewHolder holder, int position) {
        // Positions beyond the differ's current list are left unbound.
        if (differ.getCurrentList().size() > position) {
            G data = differ.getCurrentList().get(position);
            holder.name.setText(data.getName());
            // A null member list counts as zero members.
            int size = (data.getObjects() == null) ? 0 : data.getObjects().size();
            // The size is both the quantity that picks the plural form and the value formatted
            // into it.
            holder.amount.setText(context.getResources().getQuantityString(objectsPlurals, size, size));
            if (holder.collars != null || holder.animals != null) {
                StringBuilder collarsSb = new StringBuilder();
                final List<T> collars = data.getObjects();
                if (collars != null && !collars.isEmpty()) {
                    // Sorts the returned list in place with CollarOrAnimalComparator before the
                    // names are joined.
                    Collections.sort(collars, new CollarOrAnimalComparator());
                    for (UaObject collar : collars) {
                        collarsSb.append(collar.getName()).append(", ");
                    }
                    // Drops the trailing separator: members A and B build "A, B, ", and deleting
                    // the last two characters leaves "A, B". This runs only for a non-empty list,
                    // so the range never starts below zero.
                    collarsSb.delete(collarsSb.length() - 2, collarsSb.length());
                }
                String collarsNames = collarsSb.toString();
                // Names go to the collars view if the layout has one, otherwise to the animals
                // view; an empty or null list gives an empty text.
                if (holder.collars != null) {
                    holder.collars.setText(collarsNames);
                } else if (holder.animals != null) {
                    holder.animals.setText(collarsNames);
                }
            }
        }
    }

    public static class ObjectGroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView amount;
        private final TextView collars;
        private final TextView animals;

        /**
         * Views missing from the inflated layout come back null. name and amount are used without
         * checks, so every layout passed in needs them.
         */
        public ObjectGroupViewHolder(View listItem) {
            super(listItem);
            name  = listItem.findViewById(R.id.name);
            amount = listItem.findViewById(R.id.amount);
            collars = listItem.findViewById(R.id.collars);
            animals = listItem.findViewById(R.id.animals);
        }
    }
}
