/*
 * Shows or hides a loading overlay from a Boolean: true reveals the progress bar, its background,
 * the progress text and the cancel button, and false hides them all again.
 */
package com.brasara.inventa.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.brasara.inventa.ui.main.MyDrawerLayout;

public class LoadingObserver implements Observer<Boolean> {
    public final ProgressBar progressBar;
    public final LinearLayout loadingBackground;
    public final Activity activity;
    public final TextView progressTextView;
    private final Button cancelLoading;
    private final MyDrawerLayout drawerLayout;

    public LoadingObserver(ProgressBar progressBar, LinearLayout loadingBackground,
                           AppCompatActivity activity, TextView progressTextView, Button cancelLoading,
                           MyDrawerLayout drawerLayout) {
        this.progressBar = progressBar;
        this.loadingBackground = loadingBackground;
        this.activity = activity;
        this.progressTextView = progressTextView;
        this.cancelLoading = cancelLoading;
        this.drawerLayout = drawerLayout;
    }

    void startProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        loadingBackground.setVisibility(View.VISIBLE);
        // A clickable background consumes taps, so views underneath cannot be pressed while
        // loading.
        loadingBackground.setClickable(true);
        // The drawer layout may be null; when present, its touch gestures are switched off during
        // loading and back on in stopProgressBar.
        if (drawerLayout != null)
            drawerLayout.setTouchGestureActivated(false);
        progressTextView.setVisibility(View.VISIBLE);
        cancelLoading.setVisibility(View.VISIBLE);
    }

    void stopProgressBar() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        progressBar.setVisibility(View.GONE);
        loadingBackground.setVisibility(View.GONE);
        loadingBackground.setClickable(false);
        if (drawerLayout != null)
            drawerLayout.setTouchGestureActivated(true);
        progressTextView.setVisibility(View.GONE);
        cancelLoading.setVisibility(View.GONE);
    }

    @Override
    public void onChanged(Boolean show) {
        // The value must not be null, because unboxing it here throws.
        if (show)
            startProgressBar();
        else
            stopProgressBar();
    }
}
