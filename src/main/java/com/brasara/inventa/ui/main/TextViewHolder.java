/*
 * RecyclerView holder for a row whose item view is itself a TextView; any other view fails the
 * cast.
 */
package com.brasara.inventa.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TextViewHolder extends RecyclerView.ViewHolder {

    public final TextView text;

    public TextViewHolder(final View view) {
        super(view);
        this.text = (TextView) view;
    }

}
