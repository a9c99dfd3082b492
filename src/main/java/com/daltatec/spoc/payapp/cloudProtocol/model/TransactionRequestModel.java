package com.daltatec.spoc.payapp.cloudProtocol.model;

/** A transaction request the cloud wrote for the terminal: its type and the session it runs in. */
public class TransactionRequestModel {
    private final String type;
    private final String sessionId;
    private final Long amount;

    public TransactionRequestModel(String type, String sessionId, Long amount) {
        this.type = type;
        this.sessionId = sessionId;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The amount in minor units (cents); null where the request gave none. */
    public Long getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(sessionId=" + sessionId + ", amount=" + amount + ")";
    }
}
