package com.google.firebase.analytics;

/** Stand-in of Firebase Analytics' entry class (its AAR is not served). */
public final class FirebaseAnalytics {
}
