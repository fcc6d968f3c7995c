/*
 * Adds dialog handling to the snackbar report: the dialog is dismissed on success and shown again
 * on failure so the user can retry.
 */
package com.brasara.inventa.ui.main;

import android.app.Dialog;

public class ResultCallbackWithDialog extends ResultCallback {

    private final Dialog dialog;

    public ResultCallbackWithDialog(final MainActivity activity, final int successRes, final int failureRes, final Dialog dialog) {
        super(activity, successRes, failureRes);
        this.dialog = dialog;
    }

    @Override
    public void callback(final Boolean aBoolean) {
        super.callback(aBoolean);
        if (aBoolean) { // on success, close dialog
            dialog.dismiss();
        } else { // on failure, reopen dialog
            dialog.show();
        }
    }

}
