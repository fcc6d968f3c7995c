/*
 * Runs a first-run setup made of a welcome dialog and a data-limit dialog. Continue opens the
 * limit dialog, while Skip, the limit dialog's Cancel and its OK all end in action. action writes
 * the limit as a JSON string into the account's SharedPreferences and then calls
 * mainActivity.doAfterInitialSettings. If serialisation fails, an error dialog appears whose OK
 * continues in the same way. Both dialogs are non-cancelable and share a key listener that
 * finishes the activity on Back.
 */
package com.brasara.inventa.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.settings.LimitPreference;
import com.brasara.inventa.ui.settings.LimitPreferenceDialogFragment;
import com.brasara.inventa.util.Pair;

/**
 * The dialog only for MainActivity. Helps first-time users to set initial program settings.
 * Currently only the limit preference is set up.
 */
public class InitialSettingsDialog {
	private final MainActivity mainActivity;
	private final long userAccountId;
	/**
	 * Static, so repeated calls of show dismiss and replace these dialogs rather than stacking
	 * them.
	 */
	private static AlertDialog initialDialog;
	private static AlertDialog limitDialog;
	private static AlertDialog errorDialog;

	InitialSettingsDialog(final MainActivity mainActivity, final long userAccountId) {
		this.mainActivity = mainActivity;
		this.userAccountId = userAccountId;
	}

	Dialog show() {
		UiUtil.dismissDialog(initialDialog);

		// Skip passes null to action, which replaces it with the default pair.
		final Dialog dialog = new AlertDialog.Builder(mainActivity)
				.setTitle(R.string.initial_settings_welcome_title)
				.setMessage(R.string.initial_settings_welcome_text)
				.setPositiveButton(R.string.text_continue, new ShowLimitDialogListener())
				.setNegativeButton(R.string.skip, (di, i) -> action(null))
				.setCancelable(false)
				.setOnKeyListener(finishWhenBackPressed)
				.show();
		initialDialog = (AlertDialog) dialog;
		return dialog;
	}

	/**
	 * Saves a pair of value and type (or null to reset by default) to apply as a data limit setting.
	 *
	 * @param pair a special kind of pair, which must contain value first (A) and type second (B)
	 */
	private void action(final Pair<Integer, LimitFilter.LimitType> pair) {
		// A null pair or a null value gives the full default; a null type alone keeps the value
		// and takes the default type, so for example (50, null) becomes (50, default type).
		final Pair<Integer, LimitFilter.LimitType> validatedPair;
		if (pair == null)
			validatedPair = LimitPreference.getDefaultPair();
		else if (pair.a == null)
			validatedPair = LimitPreference.getDefaultPair();
		else if (pair.b == null)
			validatedPair = new Pair<>(pair.a, LimitPreference.getDefaultPair().b);
		else
			validatedPair = pair;

		try {
			final String preferenceString = LimitPreference.getJsonString(validatedPair);
			// Preferences are scoped to userAccountId, so each account keeps its own limit under
			// the same resource key.
			final SharedPreferences sharedPreferences = Settings.getPreferences(mainActivity, userAccountId);
			final String key = mainActivity.getString(R.string.user_preference_data_limit);
			sharedPreferences.edit()
					.putString(key, preferenceString)
					.apply();

			// apply writes asynchronously, so setup continues without waiting for the value to
			// reach storage.
			mainActivity.doAfterInitialSettings(null, userAccountId);
		} catch (JsonProcessingException exc) {
			exc.printStackTrace();
			//could not save limit
			if (errorDialog != null && errorDialog.isShowing())
				errorDialog.dismiss();
			// The error dialog's OK still continues setup, so the app goes on without a stored
			// limit.
			errorDialog = new AlertDialog.Builder(mainActivity)
					.setMessage(R.string.data_limit_save_failed)
					.setNeutralButton(R.string.ok, (di, i) -> mainActivity.doAfterInitialSettings(null, userAccountId))
					.show();
		}
	}

	private final DialogInterface.OnKeyListener finishWhenBackPressed = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Acting only on the non-canceled key-up event means one Back press triggers this
			// once; the key-down event returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
				UiUtil.dismissDialog(limitDialog);
				UiUtil.dismissDialog(initialDialog);
				// Closing both dialogs first keeps windows from staying attached to the finishing
				// activity.
				mainActivity.finish();
				return true;
			}
			return false;
		}
	};

	private class ShowLimitDialogListener implements DialogInterface.OnClickListener {
		private Spinner type;
		private EditText value;

		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			UiUtil.dismissDialog(limitDialog);

			final LayoutInflater inflater = LayoutInflater.from(mainActivity);
			final View infoView = inflater.inflate(R.layout.limit_preference, null);
			// The spinner and value field start filled with the default pair.
			final Pair<Integer, LimitFilter.LimitType> defaultPair = LimitPreference.getDefaultPair();
			type = LimitPreferenceDialogFragment.initTypeSpinner(infoView, defaultPair.b, mainActivity);
			value = LimitPreferenceDialogFragment.initValueEditText(infoView, defaultPair.a, type);

			// Cancel stores the default limit; it does not return to the welcome dialog.
			final Dialog shownLimitDialog = new AlertDialog.Builder(mainActivity)
					.setTitle(R.string.data_limit_title)
					.setView(infoView)
					.setPositiveButton(R.string.ok, null)
					.setNegativeButton(R.string.cancel, (di, i) -> action(LimitPreference.getDefaultPair()))
					.setCancelable(false)
					.setOnKeyListener(finishWhenBackPressed)
					.show();
			limitDialog = (AlertDialog) shownLimitDialog;
			// Setting this listener replaces the auto-dismiss on OK, so invalid input can keep the
			// dialog open.
			final Button okButton = limitDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			okButton.setOnClickListener(new SetCustomLimitListener());
		}

		private class SetCustomLimitListener implements View.OnClickListener {
			@Override
			public void onClick(final View v) {
				// An empty field keeps the dialog open, as does a number too large for an int.
				if (!value.getText().toString().equals("")) {
					final int limit;
					try {
						limit = Integer.parseInt(value.getText().toString());
					} catch (NumberFormatException e) {
						return;
					}
					limitDialog.dismiss();
					// The spinner's items must be LimitType values for this cast to hold.
					action(new Pair<>(limit, (LimitFilter.LimitType) type.getSelectedItem()));
				}
			}
		}
	}
}
