package com.daltatec.spoc.payapp.transactionBroker.model;

/** The transaction broker's outcome of saving a preloaded transaction: its validation result. */
public class PreloadedResult {
    private final String validationResult;

    public PreloadedResult(String validationResult) {
        this.validationResult = validationResult;
    }

    public String getValidationResult() {
        return validationResult;
    }
}
