/*
 * RecyclerView adapter base whose items live in an AsyncListDiffer: submitList hands new lists to
 * it, and the count and item lookups read its current list.
 */
package com.brasara.inventa.util;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class NotifiableRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements NotifiableAdapter<List<T>> {

    /**
     * This runs during construction, before subclass fields are set, so getDiffCallback must not
     * depend on them.
     */
    protected final AsyncListDiffer<T> differ = new AsyncListDiffer<>(this, getDiffCallback());

    protected abstract DiffUtil.ItemCallback<T> getDiffCallback();

    @Override
    public void submitList(List<T> list) {
        differ.submitList(list);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * Positions past the end give null instead of throwing.
     */
    public T getItemAt(int position) {
        if (differ.getCurrentList().size() > position) {
            return differ.getCurrentList().get(position);
        }
        return null;
    }

}
