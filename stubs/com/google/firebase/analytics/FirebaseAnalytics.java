// Stand-in for Firebase Analytics (not served): its entry class, which the graph provides.
package com.google.firebase.analytics;

import android.content.Context;

/** Stand-in of Firebase Analytics' entry class (its AAR is not served): one instance a process. */
public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }
}
