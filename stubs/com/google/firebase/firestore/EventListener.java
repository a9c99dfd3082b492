package com.google.firebase.firestore;

/** Stand-in for Firestore's snapshot listener: told each snapshot, or the error that ended it. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
