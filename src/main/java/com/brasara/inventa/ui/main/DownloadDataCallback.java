/*
 * Shows the outcome of a data download as a Snackbar on the main drawer layout, then runs optional
 * follow-up actions. complete shows a short success message when nothing failed, a dismissible
 * message that stays until dismissed with the failed and total counts when some failed, and
 * nothing when both counts are zero. error always shows a dismissible message that stays until
 * dismissed. The setters fill in the follow-up actions, and a null action is skipped.
 */
package com.brasara.inventa.ui.main;

import com.google.android.material.snackbar.Snackbar;
import com.brasara.inventa.R;
import com.brasara.inventa.repository.subscribers.SubscriberToHandleApiDataAndTimestamps;
import com.brasara.inventa.util.Executable;

public class DownloadDataCallback implements SubscriberToHandleApiDataAndTimestamps.Callback {
	private final MainActivity activity;
	/**
	 * Optional follow-up actions, kept separate for complete and error; each stays null until its
	 * setter is called.
	 */
	private Executable doOnComplete;
	private Executable doOnError;

	public DownloadDataCallback(MainActivity activity) {
		this.activity = activity;
	}

	public void setDoOnComplete(Executable doOnComplete) {
		this.doOnComplete = doOnComplete;
	}

	public void setDoOnError(Executable doOnError) {
		this.doOnError = doOnError;
	}

	@Override
	public void complete(final int numSucceeded, final int numFailed) {
		if (numSucceeded != 0 || numFailed != 0) {
			if (numFailed == 0) {
				final Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.drawer_layout_main),
						R.string.data_downloading_success,
						Snackbar.LENGTH_LONG);
				snackbar.show();
			} else {
				final Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.drawer_layout_main),
						activity.getString(R.string.data_downloading_some_error,
								numFailed,
								numFailed + numSucceeded),
						Snackbar.LENGTH_INDEFINITE);
				// An indefinite Snackbar does not time out, so this action is the user's way to
				// close it.
				snackbar.setAction(R.string.dismiss, v -> snackbar.dismiss());
				snackbar.show();
			}
		}
		// Runs even when both counts are zero and no Snackbar was shown.
		if (doOnComplete != null)
			doOnComplete.execute();
	}

	@Override
	public void error() {
		final Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.drawer_layout_main),
				R.string.data_downloading_error,
				Snackbar.LENGTH_INDEFINITE);
		snackbar.setAction(R.string.dismiss, v -> snackbar.dismiss());
		snackbar.show();
		if (doOnError != null)
			doOnError.execute();
	}
}
