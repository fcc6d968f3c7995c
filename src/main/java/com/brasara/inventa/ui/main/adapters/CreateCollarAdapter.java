/*
 * Shows a fixed array of text items in a RecyclerView, one listitem_textview row each. The array
 * is held as given, and null is treated as an empty list.
 */
package com.brasara.inventa.ui.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.main.TextViewHolder;

public class CreateCollarAdapter extends RecyclerView.Adapter<TextViewHolder> {
    private final CharSequence[] items;

    public CreateCollarAdapter(CharSequence[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_textview, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        // Both checks keep a null array or a position past its end from throwing; such a row is
        // left untouched.
        if (items != null && items.length > position) {
            holder.text.setText(items[position]);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }
}
