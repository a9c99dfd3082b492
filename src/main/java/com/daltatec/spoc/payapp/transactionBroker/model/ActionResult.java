package com.daltatec.spoc.payapp.transactionBroker.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** The transaction broker's outcome of an action: "success" or "fail", with its message and what it read or set. */
public class ActionResult {
    public final String status;
    public final String message;
    public final Map<String, Object> details = new LinkedHashMap<>();

    public ActionResult(String status, String message) {
        this.status = status;
        this.message = message;
    }
}
