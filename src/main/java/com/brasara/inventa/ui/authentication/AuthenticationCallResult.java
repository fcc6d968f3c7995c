/*
 * Holds the outcome of one authentication call as a type, a success flag and a payload. A subclass
 * per call type fixes the type and sets the payload: an account id for a successful login, a
 * message for every other case. OfflineLogin also carries the account separately, so callers read
 * the account from its field and not from getContent.
 */
package com.brasara.inventa.ui.authentication;

import com.brasara.inventa.database.entities.useraccount.UserAccount;

/**
 * Outcome of one authentication call. The content is the user account id of a successful login
 * and a message otherwise.
 */
public abstract class AuthenticationCallResult {

    /**
     * Lets an observer branch on the kind of call without instanceof checks.
     */
    public enum Type {
        Login, OfflineLogin, Register, ResetPassword, ResendActivationLink
    }

    private final Type type;
    private final boolean successful;
    /**
     * Untyped, so callers cast it according to type and successful: a Long only for a successful
     * Login, otherwise a String.
     */
    private final Object content;

    protected AuthenticationCallResult(Type type, boolean successful, Object content) {
        this.type = type;
        this.successful = successful;
        this.content = content;
    }

    public Type getType() {
        return type;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getContent() {
        return content;
    }

    public static class Login extends AuthenticationCallResult {
        public Login(Long userAccountId) {
            super(Type.Login, true, userAccountId);
        }

        /**
         * A failed login carries only the message; there is no id to report.
         */
        public Login(String errorMessage) {
            super(Type.Login, false, errorMessage);
        }
    }

    public static class OfflineLogin extends AuthenticationCallResult {
        public final UserAccount userAccount;

        /**
         * The message goes into the content and the account into its own field, which is set
         * whether or not the call succeeded.
         */
        public OfflineLogin(boolean successful, UserAccount userAccount, String message) {
            super(Type.OfflineLogin, successful, message);
            this.userAccount = userAccount;
        }
    }

    public static class Register extends AuthenticationCallResult {
        public Register(boolean successful, String message) {
            super(Type.Register, successful, message);
        }
    }

    public static class ResetPassword extends AuthenticationCallResult {
        public ResetPassword(boolean successful, String message) {
            super(Type.ResetPassword, successful, message);
        }
    }

    public static class ResendActivationLink extends AuthenticationCallResult {
        public ResendActivationLink(boolean successful, String message) {
            super(Type.ResendActivationLink, successful, message);
        }
    }
}
