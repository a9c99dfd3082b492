package com.google.firebase.firestore;

/** Stand-in for Firestore's exception that ends a listener (the in-memory stand-in raises none). */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
