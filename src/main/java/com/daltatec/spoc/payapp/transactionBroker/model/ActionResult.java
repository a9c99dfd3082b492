package com.daltatec.spoc.payapp.transactionBroker.model;

/** The transaction broker's outcome of an action: "success" or "fail", with its message. */
public class ActionResult {
    public final String status;
    public final String message;

    public ActionResult(String status, String message) {
        this.status = status;
        this.message = message;
    }
}
