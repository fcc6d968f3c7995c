/*
 * Routes each AuthenticationCallResult to the matching AuthenticationActivity callback according
 * to its type and success flag. The content is cast per case: a Long on a successful login, and a
 * String message on any failure or on any type other than the two login types. A successful
 * offline login instead hands over the userAccount field of the OfflineLogin subtype.
 */
package com.brasara.inventa.ui.authentication;

import androidx.lifecycle.Observer;

/**
 * Observes on the authentication result from the AuthenticationViewModel and passes
 * it on to the AuthenticationActivity depending on its type and success.
 */
public class AuthenticationResultObserver implements Observer<AuthenticationCallResult> {
    public final AuthenticationActivity activity;

    AuthenticationResultObserver(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(AuthenticationCallResult authenticationCallResult) {
        // A null result triggers no activity callback.
        if (authenticationCallResult == null) {
            return;
        }
        if (authenticationCallResult.getType() == AuthenticationCallResult.Type.Login) {
            if (authenticationCallResult.isSuccessful()) {
                activity.successfulLogin((Long) authenticationCallResult.getContent());
            } else {
                activity.failedLogin((String) authenticationCallResult.getContent());
            }
        } else if (authenticationCallResult.getType() == AuthenticationCallResult.Type.OfflineLogin) {
            if (authenticationCallResult.isSuccessful()) {
                activity.successfulOfflineLogin(((AuthenticationCallResult.OfflineLogin) authenticationCallResult).userAccount);
            } else {
                // A failed offline login goes to the same failedLogin handler as an online one.
                activity.failedLogin((String) authenticationCallResult.getContent());
            }
        } else {
            // Any other type, successful or not, only shows its String content.
            activity.showCallResult((String) authenticationCallResult.getContent());
        }
    }
}
