package com.google.firebase.firestore;

/** Stand-in for Firestore's listener registration: removing it stops the listener. */
public interface ListenerRegistration {
    void remove();
}
