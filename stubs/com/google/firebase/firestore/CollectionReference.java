package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for Firestore's collection reference: its documents and a listener of its changes. */
public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path + "/" + id);
    }

    /**
     * Tells the listener, on the executor, the collection's documents (all ADDED at first), then each
     * document written under it.
     */
    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<QuerySnapshot> listener) {
        Watch watch = new Watch(executor, listener);
        List<DocumentChange> initial = new ArrayList<>();
        for (DocumentSnapshot document : firestore.list(this)) {
            initial.add(new DocumentChange(DocumentChange.Type.ADDED, (QueryDocumentSnapshot) document));
        }
        firestore.collectionWatches.add(watch);
        executor.execute(() -> listener.onEvent(new QuerySnapshot(initial), null));
        return () -> firestore.collectionWatches.remove(watch);
    }

    /** A listener of this collection and the executor it is told on. */
    final class Watch {
        private final Executor executor;
        private final EventListener<QuerySnapshot> listener;

        Watch(Executor executor, EventListener<QuerySnapshot> listener) {
            this.executor = executor;
            this.listener = listener;
        }

        void changed(DocumentReference document, DocumentChange.Type type, Map<String, Object> data) {
            if (!document.getPath().equals(path + "/" + document.getId())) {
                return;
            }
            DocumentChange change = new DocumentChange(type, new QueryDocumentSnapshot(document, data));
            executor.execute(() -> listener.onEvent(new QuerySnapshot(List.of(change)), null));
        }
    }
}
