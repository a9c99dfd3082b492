package com.daltatec.spoc.payapp.cloudProtocol.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The response written back against a transaction request's document: its status, the error and
 * its code where it failed, and the transaction's details (ids, amount, card, codes).
 */
public class TransactionResponseModel {
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";

    private final String status;
    private final String message;
    private final TransactionError error;
    private final boolean printEnabled;
    private final Map<String, String> details = new LinkedHashMap<>();

    public TransactionResponseModel(String status, String message, TransactionError error, boolean printEnabled) {
        this.status = status;
        this.message = message;
        this.error = error;
        this.printEnabled = printEnabled;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TransactionError getError() {
        return error;
    }

    public Map<String, String> getDetails() {
        return details;
    }

    /** The transaction's id at the back end, as the sale's response gave it; null where none. */
    public String getTransactionId() {
        return details.get("transactionId");
    }

    /** The order code of the transaction; null where none. */
    public String getReferenceId() {
        return details.get("orderCode");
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
        document.put("printEnabled", printEnabled);
        document.putAll(details);
        return document;
    }

    /** The sale's response as the cloud wrote it back into a later request (its refund or capture). */
    public static TransactionResponseModel fromDocument(Map<String, Object> document) {
        TransactionResponseModel model = new TransactionResponseModel(String.valueOf(document.get("status")),
            (String) document.get("message"), null, Boolean.TRUE.equals(document.get("printEnabled")));
        for (Map.Entry<String, Object> field : document.entrySet()) {
            if (field.getValue() instanceof String value) {
                model.details.put(field.getKey(), value);
            }
        }
        return model;
    }

    @Override
    public String toString() {
        return toDocument().toString();
    }
}
