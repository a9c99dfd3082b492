// Stand-in for com.google.firebase.auth.PhoneMultiFactorInfo of Firebase Authentication
// (com.google.firebase:firebase-auth), which no registry here serves. unnamed/AuthItemMapper calls
// its constructor.
package com.google.firebase.auth;

public class PhoneMultiFactorInfo extends MultiFactorInfo {
    public static final String FACTOR_ID = "phone";

    private final String phoneNumber;

    public PhoneMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        super(uid, displayName, enrollmentTimestamp);
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getFactorId() {
        return FACTOR_ID;
    }
}
