/*
 * Base for checkable lists of user-account objects, where each item pairs an object with its
 * selected flag. Rows are inflated from the layout id given to the constructor and turned into
 * holders by the subclass. The diff matches rows by object id and treats a change in either
 * display content or selection as a content change. This class binds only the check box.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.UaObject;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;
import com.brasara.inventa.util.Pair;

public abstract class ObjectAdapter<T extends UaObject, VH extends ObjectAdapter.ObjectViewHolder> extends NotifiableRecyclerViewAdapter<Pair<T, Boolean>, VH> {
    protected final Context context;
    private final int layoutResource;

    public ObjectAdapter(Context context, int layoutResource) {
        super();
        this.context = context;
        this.layoutResource = layoutResource;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
        return createObjectViewHolder(listItem);
    }

    @Override
    protected DiffUtil.ItemCallback<Pair<T, Boolean>> getDiffCallback() {
        return new DiffUtil.ItemCallback<Pair<T, Boolean>>() {
            @Override
            public boolean areItemsTheSame(Pair<T, Boolean> oldItem, Pair<T, Boolean> newItem) {
                // Pairs are matched by object id alone, so toggling selection updates a row in
                // place instead of replacing it.
                return NullSafeObjectEquals.equals(oldItem.a.getId(), newItem.a.getId());
            }

            @Override
            public boolean areContentsTheSame(Pair<T, Boolean> oldItem, Pair<T, Boolean> newItem) {
                return oldItem.a.displayContentEquals(newItem.a) && NullSafeObjectEquals.equals(oldItem.b, newItem.b);
            }   //needed because the selected/not selected is additional content for this list, which must also be compared when diff-ing the two lists when submitting the differ
        };
    }

    protected abstract VH createObjectViewHolder(View listItem);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The position is checked against the differ's current list, and a holder whose layout has
        // no check box gets nothing bound here.
        if (differ.getCurrentList().size() > position && holder.checkBox != null) holder.checkBox.setChecked(differ.getCurrentList().get(position).b);
    }

    public static abstract class ObjectViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox; // may be null if the layout has no check box
        public ObjectViewHolder(View listItem) {
            super(listItem);
            this.checkBox  = listItem.findViewById(R.id.checkbox);
        }
    }
}
