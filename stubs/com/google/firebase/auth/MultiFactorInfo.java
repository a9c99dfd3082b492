// Stand-in for com.google.firebase.auth.MultiFactorInfo of Firebase Authentication
// (com.google.firebase:firebase-auth), which no registry here serves. unnamed/AuthItemMapper
// builds its phone and TOTP subclasses; this keeps the enrolment data they share.
package com.google.firebase.auth;

public abstract class MultiFactorInfo {
    private final String uid;
    private final String displayName;
    private final long enrollmentTimestamp;

    protected MultiFactorInfo(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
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

    public abstract String getFactorId();
}
