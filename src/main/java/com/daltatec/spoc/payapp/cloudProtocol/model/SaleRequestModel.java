package com.daltatec.spoc.payapp.cloudProtocol.model;

/** The cloud's sale request: an amount to charge, preloaded (saved for later) or a pre-authorisation. */
public class SaleRequestModel extends TransactionRequestModel {
    private final Boolean preloaded;
    private final Boolean preauth;
    private final AadeDetails aadeDetails;

    public SaleRequestModel(String sessionId, Long amount, Boolean preloaded, Boolean preauth, AadeDetails aadeDetails) {
        super("sale", sessionId, amount);
        this.preloaded = preloaded;
        this.preauth = preauth;
        this.aadeDetails = aadeDetails;
    }

    public Boolean getPreloaded() {
        return preloaded;
    }

    public Boolean getPreauth() {
        return preauth;
    }

    public AadeDetails getAadeDetails() {
        return aadeDetails;
    }
}
