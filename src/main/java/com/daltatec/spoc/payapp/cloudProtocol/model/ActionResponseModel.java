package com.daltatec.spoc.payapp.cloudProtocol.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** The response written back against an action request's document: its status, what the action read or set and, failed, the error. */
public class ActionResponseModel {
    private final String status;
    private final String message;
    private final TransactionError error;
    private final Map<String, Object> details = new LinkedHashMap<>();

    public ActionResponseModel(String status, String message, TransactionError error) {
        this.status = status;
        this.message = message;
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public Map<String, Object> getDetails() {
        return details;
    }

    /** The fields of the response's document. */
    public Map<String, Object> toDocument() {
        Map<String, Object> document = new LinkedHashMap<>();
        document.put("status", status);
        document.put("message", message);
        if (error != null) {
            document.put("errorCode", error.getCode());
            document.put("error", error.name());
        }
        document.putAll(details);
        return document;
    }
}
