package com.google.firebase.firestore;

import java.util.Map;

/** Stand-in for Firestore's document snapshot: a document's fields as they were read. */
public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    /** The fields; null where the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return data != null ? data.get(field) : null;
    }

    public String getString(String field) {
        Object value = get(field);
        return value != null ? value.toString() : null;
    }

    /** A number field as a long; null where it is missing or not a number. */
    public Long getLong(String field) {
        return get(field) instanceof Number number ? number.longValue() : null;
    }

    public Boolean getBoolean(String field) {
        return get(field) instanceof Boolean flag ? flag : null;
    }
}
