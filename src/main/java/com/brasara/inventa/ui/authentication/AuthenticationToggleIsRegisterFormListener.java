package com.brasara.inventa.ui.authentication;

import android.view.View;

import com.brasara.inventa.viewmodel.AuthenticationViewModel;

/**
 * This Listener toggles the isFormRegister state in the AuthenticationViewModel
 * to switch between sign in and register mode in the UI.
 */
public class AuthenticationToggleIsRegisterFormListener implements View.OnClickListener {
    final AuthenticationViewModel authenticationViewModel;

    public AuthenticationToggleIsRegisterFormListener(AuthenticationViewModel authenticationViewModel) {
        this.authenticationViewModel = authenticationViewModel;
    }

    @Override
    public void onClick(View view) {
        // The click view is ignored; any view with this listener flips between sign-in and
        // register mode.
        authenticationViewModel.toggleIsRegisterForm();
    }
}
