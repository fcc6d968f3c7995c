/*
 * Switches the authentication screen between registration and sign-in mode each time the observed
 * flag changes. In registration mode the action button reads register, the toggle offers sign in,
 * and the confirm-password field, its layout and the legal notice are shown. In sign-in mode these
 * are hidden and the button labels swap. The password field is cleared on every switch, so a value
 * typed in one mode is not carried into the other.
 */
package com.brasara.inventa.ui.authentication;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.brasara.inventa.R;

/**
 * Observes on the isFormRegister state in AuthenticationViewModel.
 * Sets the UI elements accordingly depending on the current state.
 */
public class AuthenticationIsFormRegisterObserver implements Observer<Boolean> {
    final Button actionButton;
    final Button toggleButton;
    final EditText passwordEditText;
    final EditText confirmPasswordEditText;
    private final TextView legalNoticeHintForRegistration;
    private final TextInputLayout confirmPasswordLayout;

    AuthenticationIsFormRegisterObserver(Button actionButton,
                                         Button toggleButton,
                                         EditText passwordEditText,
                                         EditText confirmPasswordEditText,
                                         TextView legalNoticeHintForRegistration,
                                         TextInputLayout confirmPasswordLayout) {
        this.actionButton = actionButton;
        this.toggleButton = toggleButton;
        this.passwordEditText = passwordEditText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.legalNoticeHintForRegistration = legalNoticeHintForRegistration;
        this.confirmPasswordLayout = confirmPasswordLayout;
    }

    @Override
    public void onChanged(@Nullable Boolean isFormRegister) {
        if (isFormRegister) {
            actionButton.setText(R.string.action_register);
            toggleButton.setText(R.string.action_sign_in);
            // The password keyboard action becomes Next so the user can move on to the
            // confirm-password field, which is visible only in this mode.
            passwordEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            passwordEditText.getText().clear();
            confirmPasswordEditText.setVisibility(View.VISIBLE);
            // The confirm-password text is cleared only when entering registration mode; when
            // leaving it, the field is hidden but keeps its text until the next switch back clears
            // it.
            confirmPasswordEditText.getText().clear();
            legalNoticeHintForRegistration.setVisibility(View.VISIBLE);
            confirmPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            actionButton.setText(R.string.action_sign_in);
            toggleButton.setText(R.string.action_register);
            // Done is the keyboard action here because the password is the last input in sign-in
            // mode.
            passwordEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            passwordEditText.getText().clear();
            confirmPasswordEditText.setVisibility(View.GONE);
            legalNoticeHintForRegistration.setVisibility(View.GONE);
            confirmPasswordLayout.setVisibility(View.GONE);
        }

    }
}
