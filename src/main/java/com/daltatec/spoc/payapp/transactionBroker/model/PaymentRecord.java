package com.daltatec.spoc.payapp.transactionBroker.model;

/** A payment waiting to be submitted to the transaction broker, with the session it belongs to. */
public class PaymentRecord {
    public final String sessionId;

    public PaymentRecord(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
