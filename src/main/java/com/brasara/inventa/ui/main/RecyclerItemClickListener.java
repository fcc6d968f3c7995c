/*
 * Turns single taps on a RecyclerView into item clicks. Every touch event is intercepted and
 * passed to a gesture detector that answers true only when a single tap ends. The view under the
 * touch gives the adapter position, and the listener then decides whether to consume the tap.
 */
package com.brasara.inventa.ui.main;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a RecyclerView item with the item's adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnClickListener {
        /**
         * @return true if the tap is consumed, so the item's own views do not receive it
         */
        boolean onClick(int position);
    }

    private final OnClickListener listener;
    /**
     * Detects taps only; long presses and scrolls reach the listener as nothing.
     */
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // Makes the detector return true only for the up event of a single tap.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        // Looked up before the detector runs; null when the touch is between items or below the
        // last one.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Every event goes to the detector so it sees the whole gesture; only a single tap on an
        // item reaches the listener.
        if (gestureDetector.onTouchEvent(e) && child != null) {
            int position = recyclerView.getChildAdapterPosition(child);
            // NO_POSITION happens, for example, while an item is being removed; such taps are
            // ignored.
            if (position != RecyclerView.NO_POSITION) {
                // A true result intercepts the gesture, so the item's views do not see the tap and
                // this class's empty onTouchEvent receives the rest.
                return listener.onClick(position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
