package com.daltatec.spoc.payapp.transactionBroker.model;

/** The broker's request to set the attended mode: the mode, and the settings PIN where the request sets one. */
public class SetModeRequest {
    private final int mode;
    private final String pin;
    private final boolean pinRequired;

    public SetModeRequest(int mode, String pin, boolean pinRequired) {
        this.mode = mode;
        this.pin = pin;
        this.pinRequired = pinRequired;
    }

    public int getMode() {
        return mode;
    }

    /** The PIN the request sets; null where it names none. */
    public String getPin() {
        return pin;
    }

    /** The request sets the settings PIN with the mode. */
    public boolean isPinRequired() {
        return pinRequired;
    }
}
