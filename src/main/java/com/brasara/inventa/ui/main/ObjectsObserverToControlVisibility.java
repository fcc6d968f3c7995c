/*
 * Observes a list and toggles two views so that exactly one of them is visible.
 */
package com.brasara.inventa.ui.main;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

public class ObjectsObserverToControlVisibility implements Observer<List> {

    private final View showWhenEmpty;
    private final View showWhenNotEmpty;

    public ObjectsObserverToControlVisibility(final View showWhenEmpty, final View showWhenNotEmpty) {
        this.showWhenEmpty = showWhenEmpty;
        this.showWhenNotEmpty = showWhenNotEmpty;
    }

    @Override
    public void onChanged(final List objects) {
        // Null counts as empty, so an unset value shows the empty view; GONE also removes the
        // hidden view from layout.
        if (objects == null || objects.isEmpty()) {
            showWhenEmpty.setVisibility(View.VISIBLE);
            showWhenNotEmpty.setVisibility(View.GONE);
        } else {
            showWhenEmpty.setVisibility(View.GONE);
            showWhenNotEmpty.setVisibility(View.VISIBLE);
        }
    }

}
