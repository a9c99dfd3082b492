package com.daltatec.spoc.payapp.cloudProtocol.model;

/** The cloud's request of a rebate sent to the card. */
public class SendMoneyRebateRequestModel extends TransactionRequestModel {
    public SendMoneyRebateRequestModel(String sessionId, Long amount) {
        super("rebate", sessionId, amount);
    }
}
