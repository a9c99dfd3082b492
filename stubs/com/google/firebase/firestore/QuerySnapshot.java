package com.google.firebase.firestore;

import java.util.List;

/** Stand-in for Firestore's query snapshot: the changes of the collection since the last one told. */
public class QuerySnapshot {
    private final List<DocumentChange> changes;

    QuerySnapshot(List<DocumentChange> changes) {
        this.changes = changes;
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }
}
