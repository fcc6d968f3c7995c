/*
 * Holds one validation result for the login or register form. Either some fields carry an error
 * string resource and the form is invalid, or no field has an error and the flag alone says
 * whether the form may be submitted. The two constructors are the only way to build it, so a state
 * with an error is never valid.
 */
package com.brasara.inventa.ui.authentication;

import androidx.annotation.Nullable;

/**
 * Validation state of the login and register form: the string resource of the error of each field,
 * or null, and whether the whole form is valid.
 */
public class AuthenticationFormState {
    @Nullable
    private final Integer usernameError;
    @Nullable
    private final Integer passwordError;
    @Nullable
    private final Integer confirmPasswordError;
    private final boolean isDataValid;

    /**
     * Any combination of errors, even all null, yields an invalid form.
     */
    public AuthenticationFormState(@Nullable Integer usernameError, @Nullable Integer passwordError,
                                   @Nullable Integer confirmPasswordError) {
        this.usernameError = usernameError;
        this.passwordError = passwordError;
        this.confirmPasswordError = confirmPasswordError;
        this.isDataValid = false;
    }

    /**
     * No field errors; false here means the form is incomplete but nothing needs marking.
     */
    public AuthenticationFormState(boolean isDataValid) {
        this.usernameError = null;
        this.passwordError = null;
        this.confirmPasswordError = null;
        this.isDataValid = isDataValid;
    }

    @Nullable
    public Integer getUsernameError() {
        return usernameError;
    }

    @Nullable
    public Integer getPasswordError() {
        return passwordError;
    }

    @Nullable
    public Integer getConfirmPasswordError() {
        return confirmPasswordError;
    }

    public boolean isDataValid() {
        return isDataValid;
    }
}
