package com.daltatec.spoc.payments.internal.client.parameters.isv_credentials;

/** Thrown when no ISV credentials are stored for a client id. */
public class NoCredentialsForClientIdException extends RuntimeException {
    public NoCredentialsForClientIdException(String clientId) {
        super("No credentials for client id " + clientId);
    }
}
