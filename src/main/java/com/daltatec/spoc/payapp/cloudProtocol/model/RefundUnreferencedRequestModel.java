package com.daltatec.spoc.payapp.cloudProtocol.model;

/** The cloud's request of an amount given back to the card, with no sale. */
public class RefundUnreferencedRequestModel extends TransactionRequestModel {
    public RefundUnreferencedRequestModel(String sessionId, Long amount) {
        super("refundUnreferenced", sessionId, amount);
    }
}
