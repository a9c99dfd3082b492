package com.daltatec.spoc.payapp.cloudProtocol.model;

/** A cloud request refused with one of the protocol's errors. */
public class CloudProtocolException extends Exception {
    private final TransactionError error;

    public CloudProtocolException(TransactionError error, String message) {
        super(message);
        this.error = error;
    }

    public TransactionError getError() {
        return error;
    }
}
