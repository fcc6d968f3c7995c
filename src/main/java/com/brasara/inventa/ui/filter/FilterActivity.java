/*
 * Shows an editing screen for a DefaultWildlifeFilter passed in the launching intent, and lets
 * that filter build its own input views inside binding.inputLayout. A user account id, taken from
 * saved state or the intent, selects the preferences that decide whether a hint dialog opens on
 * start. Saving clones the starting filter, reads the inputs into the clone and returns it with
 * RESULT_OK, or cancels if nothing changed. Cancel and missing extras end with RESULT_CANCELED.
 * hintDialog tracks the open hint so that it is dismissed before another one is shown.
 */
package com.brasara.inventa.ui.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brasara.inventa.R;
import com.brasara.inventa.databinding.ActivityFilterBinding;
import com.brasara.inventa.databinding.DialogWithCheckboxBinding;
import com.brasara.inventa.filter.DefaultWildlifeFilter;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.DialogActivity;
import com.brasara.inventa.ui.UiUtil;

public class FilterActivity extends DialogActivity {
    /**
     * Bundle key under which the account id survives recreation of the activity.
     */
    private static final String STATE_USER_ACCOUNT_ID = "STATE_USER_ACCOUNT_ID";

    private ActivityFilterBinding binding;
    private DefaultWildlifeFilter initialFilter;

    private long userAccountId;
    private Intent intent;
    private AlertDialog hintDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityFilterBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        // Set the top toolbar
        setSupportActionBar(this.binding.toolbar);

        this.intent = getIntent();

        // On recreation the saved id is used instead of the intent extra, and -1 marks a missing
        // id on both paths.
        if (savedInstanceState != null) {
            userAccountId = savedInstanceState.getLong(STATE_USER_ACCOUNT_ID, -1);
        } else {
            userAccountId = intent.getLongExtra("com.brasara.inventa.USER_ACCOUNT", -1);
        }

        if (userAccountId == -1) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // The filter is read from the intent on every creation, recreation included, and it stays
        // the baseline for the change check when saving.
        initialFilter = this.intent.getParcelableExtra("com.brasara.inventa.FILTER");
        if (initialFilter == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        initialFilter.createUi(this, binding.inputLayout);

        // The hint shows unless this account's preference says not to. The checkbox writes that
        // preference each time it toggles, so unticking it again restores the hint for later
        // visits.
        if (!Settings.getPreferences(this, userAccountId).getBoolean(getString(R.string.user_preference_dont_show_hint_again_for_filter), false)) {
            UiUtil.dismissDialog(hintDialog);

            DialogWithCheckboxBinding dialogBinding =
                    DialogWithCheckboxBinding.inflate(LayoutInflater.from(this), null, false);

            dialogBinding.message.setText(R.string.hint_for_data_limit_filter);
            dialogBinding.checkbox.setText(R.string.dont_show_again);
            dialogBinding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Settings.getPreferences(this, userAccountId).edit().putBoolean(
                        getString(R.string.user_preference_dont_show_hint_again_for_filter),
                        isChecked
                ).apply();
            });

            // The OK button has no listener, so it only closes the dialog.
            hintDialog = new AlertDialog.Builder(this)
                    .setView(dialogBinding.getRoot())
                    .setNeutralButton(R.string.ok, null)
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter_options, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(STATE_USER_ACCOUNT_ID, userAccountId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cancel) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }

        if (item.getItemId() == R.id.action_save) {
            // Reading into a clone leaves initialFilter untouched for the equality check that
            // follows.
            DefaultWildlifeFilter newFilter = initialFilter.createClone();
            try {
                newFilter.setValuesFromUi(binding.inputLayout);

                // An unchanged filter is reported as a cancel, so the caller receives no filter in
                // that case.
                if (newFilter.equals(initialFilter)) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return true;
                }

                // The result travels back in the launching intent under the same key it arrived
                // with, replacing the starting filter.
                intent.putExtra("com.brasara.inventa.FILTER", newFilter);

                setResult(RESULT_OK, intent);
                finish();
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
                errorDialogHandler.showErrorDialog(getString(R.string.dialog_error_text_bad_input, exception.getMessage()));
            }

            return true;
        }

        // The hint is reopened on request with the checkbox hidden, so this path never changes the
        // stored preference.
        if (item.getItemId() == R.id.action_note) {
            UiUtil.dismissDialog(hintDialog);

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_with_checkbox, null);
            ((TextView) view.findViewById(R.id.message)).setText(R.string.hint_for_data_limit_filter);
            view.findViewById(R.id.checkbox).setVisibility(View.GONE);

            hintDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setNeutralButton(R.string.ok, null)
                    .show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
