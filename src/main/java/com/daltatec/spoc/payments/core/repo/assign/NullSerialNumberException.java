package com.daltatec.spoc.payments.core.repo.assign;

/** Reported when the device's serial number is missing while the device is assigned. */
public class NullSerialNumberException extends RuntimeException {
    public NullSerialNumberException(String message) {
        super(message);
    }
}
