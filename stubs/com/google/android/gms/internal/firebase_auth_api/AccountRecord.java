// Stand-in for the second-factor enrolment record of Firebase Authentication's account lookup
// response (com.google.firebase:firebase-auth, internal and obfuscated there), which no registry
// here serves. Carries the members unnamed/AuthItemMapper reads, under that copy's names.
package com.google.android.gms.internal.firebase_auth_api;

public final class AccountRecord {
    private final String uid;
    private final String displayName;
    private final long enrollmentTimestamp;
    private final String token;
    private final Object totpInfo;

    public AccountRecord(String uid, String displayName, long enrollmentTimestamp, String token, Object totpInfo) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.token = token;
        this.totpInfo = totpInfo;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getEnrollmentTimestamp() {
        return enrollmentTimestamp;
    }

    /** The enrolled phone factor's value; null or empty for other factors. */
    public String getToken() {
        return token;
    }

    /** The TOTP factor's info; null for other factors. */
    public Object getTotpInfo() {
        return totpInfo;
    }
}
