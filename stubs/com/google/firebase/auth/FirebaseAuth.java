// Stand-in for com.google.firebase.auth.FirebaseAuth of Firebase Authentication
// (com.google.firebase:firebase-auth), a sign-in service that no registry here serves. Only what
// BaseNavigationActivity uses: the instance of a Firebase app, and signing its user out.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    /** Whether a user is signed in to this app; signOut ends it. */
    private boolean signedIn;

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app.getName(), name -> new FirebaseAuth());
    }

    public void signOut() {
        signedIn = false;
    }
}
