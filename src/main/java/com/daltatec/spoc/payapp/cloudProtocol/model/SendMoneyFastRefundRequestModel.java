package com.daltatec.spoc.payapp.cloudProtocol.model;

/** The cloud's request of a fast refund of money sent to the card. */
public class SendMoneyFastRefundRequestModel extends TransactionRequestModel {
    public SendMoneyFastRefundRequestModel(String sessionId, Long amount) {
        super("fastRefund", sessionId, amount);
    }
}
