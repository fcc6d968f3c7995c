/*
 * Reports a boolean outcome as a snackbar on the main activity's drawer layout, picking the
 * success or failure string resource.
 */
package com.brasara.inventa.ui.main;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.brasara.inventa.R;
import com.brasara.inventa.util.Callback;

public class ResultCallback implements Callback<Boolean> {

    private final MainActivity activity;
    private final int successRes;
    private final int failureRes;

    public ResultCallback(final MainActivity activity, final int successRes, final int failureRes) {
        this.activity = activity;
        this.successRes = successRes;
        this.failureRes = failureRes;
    }

    @Override
    public void callback(final Boolean aBoolean) {
        // use Snackbar to inform user about success or failure
        final Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.drawer_layout_main), aBoolean ? successRes : failureRes, BaseTransientBottomBar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.dismiss, view -> snackbar.dismiss());
        snackbar.show();
    }

}
