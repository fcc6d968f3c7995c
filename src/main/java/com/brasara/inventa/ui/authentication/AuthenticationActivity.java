/*
 * Drives the launcher screen that signs in or registers, and that sends a password reset or
 * activation link for an e-mail address. Text changes feed the form to the view model for
 * validation, and the button or the Done key submits it. Observers turn the view model's form
 * state, form mode, loading state and call results back into views and dialogs. If "stay signed
 * in" is set and a valid session exists, onCreate skips the layout and goes straight to the main
 * screen, so binding stays null on that path.
 */
package com.brasara.inventa.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.useraccount.UserAccount;
import com.brasara.inventa.databinding.ActivityAuthenticationBinding;
import com.brasara.inventa.databinding.EdittextEmailLayoutBinding;
import com.brasara.inventa.ui.DialogActivity;
import com.brasara.inventa.ui.LoadingObserver;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.MainActivity;
import com.brasara.inventa.util.AfterTextChangedWatcher;
import com.brasara.inventa.util.Callback;
import com.brasara.inventa.viewmodel.AuthenticationViewModel;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Launcher screen: sign in or register, reset the password or resend the activation link. A
 * successful online or offline login opens {@link MainActivity} for the account and closes this
 * screen.
 */
@AndroidEntryPoint(DialogActivity.class)
public class AuthenticationActivity extends Hilt_AuthenticationActivity {
    /**
     * Null when onCreate returned early for a saved session; every other method here assumes the
     * layout was inflated.
     */
    private ActivityAuthenticationBinding binding;
    private AuthenticationViewModel authenticationViewModel;
    /**
     * At most one e-mail dialog and one result dialog exist at a time; each is dismissed before it
     * is replaced and again in onDestroy, so none outlives the activity.
     */
    private AlertDialog emailDialog = null;
    private AlertDialog callResultDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this activity, so form state and results survive a configuration change.
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);

        String staySignedInKey = getString(R.string.authentication_preference_stay_signed_in);
        // Defaults to false, so the login form is shown until the user has ticked the box once.
        boolean staySignedIn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(staySignedInKey, false);
        // A session of this process that is still valid skips the form, if the user asked for it.
        if (staySignedIn && authenticationViewModel.isRepositoryValid()) {
            startMainActivity(authenticationViewModel.getUserAccountId(), false);
            return;
        }

        binding = ActivityAuthenticationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.staySignedIn.setChecked(staySignedIn);
        // The checkbox listener gets the same key, so toggling it writes the preference read
        // above.
        binding.staySignedIn.setOnCheckedChangeListener(new AuthenticationSettingsCheckBoxListener(this, staySignedInKey));

        authenticationViewModel.getAuthenticationFormState().observe(this, new AuthenticationFormStateObserver(
                binding.signInOrRegister, binding.usernameLayout, binding.passwordLayout,
                binding.confirmPasswordLayout, this));
        authenticationViewModel.getIsFormRegister().observe(this, new AuthenticationIsFormRegisterObserver(
                binding.signInOrRegister, binding.toggleForm, binding.password, binding.confirmPassword,
                binding.legalNoticeHint, binding.confirmPasswordLayout));
        // Successful logins come back through successfulLogin or successfulOfflineLogin, failures
        // through failedLogin, other calls through showCallResult.
        authenticationViewModel.getResult().observe(this, new AuthenticationResultObserver(this));
        authenticationViewModel.getLoading().observe(this, new LoadingObserver(
                binding.loadingLayout.loadingProgressbar.getRoot(),
                binding.loadingLayout.loadingBackground.getRoot(),
                this, binding.loadingLayout.progress, binding.loadingLayout.cancelLoading, null));
        // Cancelling the progress overlay stops the view model's running calls.
        binding.loadingLayout.cancelLoading.setOnClickListener(view -> authenticationViewModel.stopDisposables());

        // One watcher serves all three fields; any edit revalidates the whole form for the current
        // mode.
        AfterTextChangedWatcher formWatcher = new AfterTextChangedWatcher(editable -> formDataChanged());
        binding.username.addTextChangedListener(formWatcher);
        binding.password.addTextChangedListener(formWatcher);
        binding.confirmPassword.addTextChangedListener(formWatcher);

        // Done on the last field of the form (the password when signing in, the confirmation
        // when registering) acts like the button, but only while the input is valid.
        binding.password.setOnEditorActionListener((v, actionId, event) -> onDone(actionId));
        binding.confirmPassword.setOnEditorActionListener((v, actionId, event) -> onDone(actionId));

        binding.signInOrRegister.setOnClickListener(view -> action());
        binding.toggleForm.setOnClickListener(new AuthenticationToggleIsRegisterFormListener(authenticationViewModel));

        binding.resetPassword.setOnClickListener(view -> showEmailDialog(R.string.authentication_reset_password,
                email -> authenticationViewModel.resetPassword(this, email)));
        binding.resendActivation.setOnClickListener(view -> showEmailDialog(R.string.authentication_resend_activation,
                email -> authenticationViewModel.resendActivation(this, email)));
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog windows do not outlive the activity.
        UiUtil.dismissDialog(emailDialog);
        UiUtil.dismissDialog(callResultDialog);
        super.onDestroy();
    }

    private boolean isFormRegister() {
        // A null value, before the view model has set a mode, counts as the sign-in form.
        return Boolean.TRUE.equals(authenticationViewModel.getIsFormRegister().getValue());
    }

    /**
     * The confirmation field is read only in register mode; in sign-in mode its text is ignored.
     */
    private void formDataChanged() {
        String username = binding.username.getText().toString();
        String password = binding.password.getText().toString();
        if (isFormRegister()) {
            authenticationViewModel.registerFormDataChanged(username, password, binding.confirmPassword.getText().toString());
        } else {
            authenticationViewModel.loginFormDataChanged(username, password);
        }
    }

    /**
     * Returns true only when it submitted, so the keyboard handles every other action and Done on
     * an invalid form as usual.
     */
    private boolean onDone(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.signInOrRegister.isEnabled()) {
            action();
            return true;
        }
        return false;
    }

    private void action() {
        String username = binding.username.getText().toString();
        String password = binding.password.getText().toString();
        if (isFormRegister()) {
            authenticationViewModel.register(this, username, password, binding.confirmPassword.getText().toString());
        } else {
            authenticationViewModel.login(this, username, password);
        }
    }

    /**
     * Asks for the e-mail address of the account; OK is enabled only for a valid address and
     * passes it to the action.
     */
    private void showEmailDialog(int titleRes, Callback<String> action) {
        // Opening a second dialog first dismisses the first, whose dismiss listener removes its
        // observer and resets the dialog state.
        UiUtil.dismissDialog(emailDialog);

        EdittextEmailLayoutBinding dialogBinding = EdittextEmailLayoutBinding.inflate(getLayoutInflater());
        // Prefilled with the username, which serves as the e-mail address here.
        dialogBinding.edittext.setText(binding.username.getText());

        emailDialog = new AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setMessage(R.string.authentication_email_dialog_message)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(R.string.ok, (dialog, which) -> action.callback(dialogBinding.edittext.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();

        // The button exists only after show(), so it is looked up after the builder has shown the
        // dialog.
        Button okButton = emailDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Observer<Boolean> usernameStateObserver = okButton::setEnabled;
        authenticationViewModel.getDialogUsernameState().observe(this, usernameStateObserver);
        // On dismiss the observer holding this dialog's button goes away and the state is reset,
        // so the next dialog does not start with a stale OK state.
        emailDialog.setOnDismissListener(dialog -> {
            authenticationViewModel.getDialogUsernameState().removeObserver(usernameStateObserver);
            authenticationViewModel.resetDialogUsernameState();
        });

        dialogBinding.edittext.addTextChangedListener(new AfterTextChangedWatcher(
                editable -> authenticationViewModel.dialogUsernameChanged(editable.toString())));
        // The watcher fires only on later edits, so the prefilled text is validated once here to
        // set OK's initial state.
        authenticationViewModel.dialogUsernameChanged(dialogBinding.edittext.getText().toString());
    }

    /**
     * finish() removes this screen, so Back from the main screen does not return to the login
     * form.
     */
    private void startMainActivity(long userAccountId, boolean offlineLogin) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.INTENT_EXTRA_USER_ACCOUNT, userAccountId);
        intent.putExtra(MainActivity.INTENT_EXTRA_OFFLINE_LOGIN, offlineLogin);
        startActivity(intent);
        finish();
    }

    /**
     * The id is unboxed into startMainActivity's long, so it must not be null.
     */
    void successfulLogin(Long userAccountId) {
        startMainActivity(userAccountId, false);
    }

    void successfulOfflineLogin(UserAccount userAccount) {
        // An offline login passes the stored account's id and sets the offline flag for the main
        // screen.
        startMainActivity(userAccount.id, true);
    }

    void failedLogin(String message) {
        errorDialogHandler.showErrorDialog(message);
    }

    void showCallResult(String message) {
        // A new result replaces any result dialog still open.
        UiUtil.dismissDialog(callResultDialog);
        callResultDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setNeutralButton(R.string.ok, null)
                .show();
    }
}
