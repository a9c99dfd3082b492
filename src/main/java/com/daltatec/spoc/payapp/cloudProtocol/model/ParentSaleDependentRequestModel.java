package com.daltatec.spoc.payapp.cloudProtocol.model;

/**
 * A cloud request on an earlier sale (its refund, a pre-authorisation's capture): the sale's ids
 * where the request names them.
 */
public class ParentSaleDependentRequestModel extends TransactionRequestModel {
    private final String transactionId;
    private final String referenceId;
    private final AadeDetails aadeDetails;

    public ParentSaleDependentRequestModel(String type, String sessionId, Long amount, String transactionId,
            String referenceId, AadeDetails aadeDetails) {
        super(type, sessionId, amount);
        this.transactionId = transactionId;
        this.referenceId = referenceId;
        this.aadeDetails = aadeDetails;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public AadeDetails getAadeDetails() {
        return aadeDetails;
    }
}
