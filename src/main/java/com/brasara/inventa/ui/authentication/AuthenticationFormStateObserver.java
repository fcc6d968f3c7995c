/*
 * Reflects an AuthenticationFormState on the sign-in or registration form. The action button is
 * enabled only when the state reports valid data, and at most one input layout shows an error.
 * Errors are cleared on every update and then checked in a fixed order: username, password,
 * confirm password. The first field with an error wins, and later fields stay clear until it is
 * fixed.
 */
package com.brasara.inventa.ui.authentication;

import android.content.Context;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Observes on the form state from the AuthenticationViewModel. Shows errors on UI items
 * when they contain invalid input.
 */
public class AuthenticationFormStateObserver implements Observer<AuthenticationFormState> {
    public final Context context;
    final Button actionButton;
    final TextInputLayout usernameEditText;
    final TextInputLayout passwordLayout;
    final TextInputLayout confirmPasswordEditText;

    AuthenticationFormStateObserver(Button actionButton,
                                    TextInputLayout usernameEditText,
                                    TextInputLayout passwordLayout,
                                    TextInputLayout confirmPasswordEditText,
                                    AppCompatActivity context) {
        this.actionButton = actionButton;
        this.usernameEditText = usernameEditText;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.context = context;
    }

    @Override
    public void onChanged(@Nullable AuthenticationFormState authenticationFormState) {
        // A null state leaves the button and all error texts as they were.
        if (authenticationFormState == null) {
            return;
        }
        actionButton.setEnabled(authenticationFormState.isDataValid());

        // All three errors are cleared first so that a message from an earlier state does not stay
        // once that field becomes valid.
        usernameEditText.setError(null);
        passwordLayout.setError(null);
        confirmPasswordEditText.setError(null);

        // Error values are string resource ids resolved through the stored context. The early
        // return keeps the password and confirm-password layouts free of errors while the username
        // is invalid.
        if (authenticationFormState.getUsernameError() != null) {
            usernameEditText.setError(context.getString(authenticationFormState.getUsernameError()));
            return;
        }

        if (authenticationFormState.getPasswordError() != null) {
            passwordLayout.setError(context.getString(authenticationFormState.getPasswordError()));
            return;
        }

        if (authenticationFormState.getConfirmPasswordError() != null) {
            confirmPasswordEditText.setError(context.getString(authenticationFormState.getConfirmPasswordError()));
        }
    }
}
