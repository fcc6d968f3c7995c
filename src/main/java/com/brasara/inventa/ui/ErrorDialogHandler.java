/*
 * Shows non-cancelable error alerts for one activity, remembering the last dialog and its message
 * to skip repeats; the static helpers only set the message on a view model instead of showing
 * anything.
 */
package com.brasara.inventa.ui;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.brasara.inventa.R;
import com.brasara.inventa.viewmodel.ViewModel;

public class ErrorDialogHandler {
	private final Activity activity;
	public AlertDialog errorDialog;
	private String lastMessage = "";

	public ErrorDialogHandler(Activity activity) {
		this.activity = activity;
	}

	public void showErrorDialog(int resId) {
		showErrorDialog(activity.getString(resId));
	}

	/**
	 * The same message is not shown again while its dialog is showing; a different message
	 * replaces the reference, so the old dialog stays open.
	 */
	public void showErrorDialog(String errorMessage) {
		// errorMessage must be non-null once a dialog is showing, since equals is called on it.
		if(errorDialog == null || !errorDialog.isShowing() || !errorMessage.equals(lastMessage)) {
			errorDialog = new AlertDialog.Builder(activity)
						  .setTitle(R.string.dialog_error_title)
						  .setMessage(errorMessage)
						  .setCancelable(false)
						  .setNeutralButton(R.string.ok, null)
						  .create();
			lastMessage = errorMessage;
			errorDialog.show();
		}
	}

	public void showDefaultErrorDialog(String errorCause) {
		// errorCause fills the format argument of dialog_error_text.
		showErrorDialog(activity.getString(R.string.dialog_error_text, errorCause));
	}

	public static void showErrorDialogInMain(ViewModel viewModel, String errorMessage) {
		viewModel.getErrorDialogMessage().setValue(errorMessage);
	}

	public static void showDefaultErrorDialogInMain(ViewModel viewModel, String errorCause, Context context) {
		showErrorDialogInMain(viewModel, context.getString(R.string.dialog_error_text, errorCause));
	}
}
