package com.daltatec.spoc.payapp.cloudProtocol.model;

/** The fiscal (AADE) part of a cloud request: whether the transaction is preloaded for the fiscal device. */
public class AadeDetails {
    private final Boolean preloaded;

    public AadeDetails(Boolean preloaded) {
        this.preloaded = preloaded;
    }

    public Boolean getPreloaded() {
        return preloaded;
    }
}
