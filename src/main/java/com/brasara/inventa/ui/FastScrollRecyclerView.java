/*
 * RecyclerView subclass with no behaviour of its own; its one constructor takes the attribute set,
 * the form used when a layout inflates the view.
 */
package com.brasara.inventa.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used by the long lists of the app.
 */
public class FastScrollRecyclerView extends RecyclerView {

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
