/*
 * Rewrites a progress label on each change, reading the current and maximum progress from their
 * own LiveData rather than from the value passed in.
 */
package com.brasara.inventa.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.brasara.inventa.R;

public class ProgressObserver implements Observer<Integer> {
    private final LiveData<Integer> progress;
    private final LiveData<Integer> maxProgress;
    private final TextView progressTextView;
    private final Context context;

    public ProgressObserver(LiveData<Integer> progress, LiveData<Integer> maxProgress,
                            TextView progressTextView, Context context) {
        this.progress = progress;
        this.maxProgress = maxProgress;
        this.progressTextView = progressTextView;
        this.context = context;
    }

    @Override
    public void onChanged(Integer newProgress) {
        // If either LiveData holds no value yet, the generic loading text replaces the count.
        if (progress.getValue() != null && maxProgress.getValue() != null) {
            // E.g. progress 3 and maximum 10 are passed as the two format arguments of the
            // progress string.
            progressTextView.setText(context.getString(R.string.progress, progress.getValue(), maxProgress.getValue()));
        } else {
            progressTextView.setText(context.getString(R.string.loading));
        }
    }
}
