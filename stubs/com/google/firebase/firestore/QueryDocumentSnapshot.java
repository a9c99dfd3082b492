package com.google.firebase.firestore;

import java.util.Map;

/** Stand-in for Firestore's snapshot of a document that a collection's listener is told (it exists). */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
