package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Cloud Firestore (a server and its client library, not served here): the documents
 * are kept in memory in this process, and the snapshot listeners are told each change.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** The documents by path ("collection/id/..."), each a copy of its fields, in the order written. */
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    final List<CollectionReference.Watch> collectionWatches = new CopyOnWriteArrayList<>();
    final List<DocumentReference.Watch> documentWatches = new CopyOnWriteArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data != null ? new LinkedHashMap<>(data) : null;
    }

    /** The documents directly under the collection's path, in the order written. */
    synchronized List<DocumentSnapshot> list(CollectionReference collection) {
        List<DocumentSnapshot> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            int slash = path.lastIndexOf('/');
            if (slash > 0 && path.substring(0, slash).equals(collection.getPath())) {
                list.add(new QueryDocumentSnapshot(collection.document(path.substring(slash + 1)),
                    new LinkedHashMap<>(entry.getValue())));
            }
        }
        return list;
    }

    /** Writes the fields (merged into the document's where merge) and tells the listeners the change. */
    void write(DocumentReference document, Map<String, Object> fields, boolean merge) {
        DocumentChange.Type type;
        Map<String, Object> data;
        synchronized (this) {
            Map<String, Object> old = documents.get(document.getPath());
            type = old == null ? DocumentChange.Type.ADDED : DocumentChange.Type.MODIFIED;
            data = merge && old != null ? new LinkedHashMap<>(old) : new LinkedHashMap<>();
            data.putAll(fields);
            documents.put(document.getPath(), data);
        }
        for (CollectionReference.Watch watch : collectionWatches) {
            watch.changed(document, type, new LinkedHashMap<>(data));
        }
        for (DocumentReference.Watch watch : documentWatches) {
            watch.changed(document, new LinkedHashMap<>(data));
        }
    }
}
