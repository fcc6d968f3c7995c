/*
 * Builds yes/no alert dialogs that back presses and outside taps cannot dismiss, with one click
 * listener for both buttons, which tells them apart by its which argument.
 */
package com.brasara.inventa.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.brasara.inventa.R;
import com.brasara.inventa.viewmodel.ViewModel;

public class QuestionDialogHandler {
	private final Activity activity;
	public AlertDialog questionDialog;

	public QuestionDialogHandler(Activity activity) {
		this.activity = activity;
	}

	private void setQuestionDialog(String questionDialogText, DialogInterface.OnClickListener questionDialogClickListener) {
		questionDialog = getQuestionDialog(activity, questionDialogText, questionDialogClickListener).create();
	}

	/**
	 * Each call builds a fresh dialog and overwrites questionDialog; an earlier dialog still
	 * showing is left open.
	 */
	public void showQuestionDialog(String questionDialogText, DialogInterface.OnClickListener questionDialogClickListener) {
		setQuestionDialog(questionDialogText, questionDialogClickListener);
		questionDialog.show();
	}

	/**
	 * Returns an uncreated builder; the caller must create or show it.
	 */
	public static AlertDialog.Builder getQuestionDialog(Activity activity, String questionDialogText, DialogInterface.OnClickListener questionDialogClickListener) {
		return new AlertDialog.Builder(activity)
			   .setMessage(questionDialogText)
			   .setPositiveButton(R.string.yes, questionDialogClickListener)
			   .setNegativeButton(R.string.no, questionDialogClickListener)
			   .setCancelable(false);
	}

	public static void showQuestionDialogInMain(ViewModel viewModel, String questionDialogText, DialogInterface.OnClickListener questionDialogClickListener) {
		// The listener is stored before the message is set, so it is in place when the message
		// change is acted on.
		viewModel.questionDialogClickListener = questionDialogClickListener;
		viewModel.getQuestionDialogMessage().setValue(questionDialogText);
	}
}
