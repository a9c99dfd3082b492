package com.daltatec.spoc.payapp.transactionBroker.model;

/** A request that sends money to the card (an unreferenced refund, a fast refund, a rebate). */
public class SendMoneyRequest {
    public enum Kind {
        REFUND_UNREFERENCED,
        FAST_REFUND,
        REBATE
    }

    public final Kind kind;
    public final String sessionId;
    /** The amount in minor units (cents). */
    public final long amount;

    public SendMoneyRequest(Kind kind, String sessionId, long amount) {
        this.kind = kind;
        this.sessionId = sessionId;
        this.amount = amount;
    }
}
