package com.daltatec.spoc.payments.internal.client.login.appauth;

/** A failure of the app-auth (OpenID AppAuth) sign-in. */
public class AppAuthException extends Exception {
    public AppAuthException(String message) {
        super(message);
    }

    public AppAuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
