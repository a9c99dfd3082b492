package com.daltatec.spoc.payments.model;

/** The EMV data of a card read, kept as the raw data the reader gave. */
public class EmvData {
    private final String rawData;

    public EmvData(String rawData) {
        this.rawData = rawData;
    }

    /** A copy of the given data; null gives data with no raw data. */
    public EmvData(EmvData other) {
        this.rawData = other != null ? other.rawData : null;
    }

    public String getRawData() {
        return rawData;
    }
}
