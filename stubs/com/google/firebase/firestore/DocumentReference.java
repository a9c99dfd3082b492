package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for Firestore's document reference: writes the document's fields and listens to it. */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    /** Replaces the document's fields with these. */
    public Task<Void> set(Map<String, Object> data) {
        firestore.write(this, data, false);
        return Tasks.forResult(null);
    }

    /** Writes these fields into the document, keeping its others. */
    public Task<Void> update(Map<String, Object> data) {
        firestore.write(this, data, true);
        return Tasks.forResult(null);
    }

    /** The document as it is now (the stand-in answers at once). */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    /** Tells the listener, on the executor, the document as it is, then each write of it. */
    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<DocumentSnapshot> listener) {
        Watch watch = new Watch(executor, listener);
        firestore.documentWatches.add(watch);
        DocumentSnapshot now = new DocumentSnapshot(this, firestore.read(path));
        executor.execute(() -> listener.onEvent(now, null));
        return () -> firestore.documentWatches.remove(watch);
    }

    /** A listener of this document and the executor it is told on. */
    final class Watch {
        private final Executor executor;
        private final EventListener<DocumentSnapshot> listener;

        Watch(Executor executor, EventListener<DocumentSnapshot> listener) {
            this.executor = executor;
            this.listener = listener;
        }

        void changed(DocumentReference document, Map<String, Object> data) {
            if (document.getPath().equals(path)) {
                DocumentSnapshot snapshot = new DocumentSnapshot(document, data);
                executor.execute(() -> listener.onEvent(snapshot, null));
            }
        }
    }
}
