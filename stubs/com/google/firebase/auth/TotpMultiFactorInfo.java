// Stand-in for com.google.firebase.auth.TotpMultiFactorInfo of Firebase Authentication
// (com.google.firebase:firebase-auth), which no registry here serves. unnamed/AuthItemMapper calls
// its constructor with the TOTP info of an enrolment record.
package com.google.firebase.auth;

public class TotpMultiFactorInfo extends MultiFactorInfo {
    public static final String FACTOR_ID = "totp";

    private final Object totpInfo;

    public TotpMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, Object totpInfo) {
        super(uid, displayName, enrollmentTimestamp);
        this.totpInfo = totpInfo;
    }

    public Object getTotpInfo() {
        return totpInfo;
    }

    @Override
    public String getFactorId() {
        return FACTOR_ID;
    }
}
