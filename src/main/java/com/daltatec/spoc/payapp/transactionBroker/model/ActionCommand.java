package com.daltatec.spoc.payapp.transactionBroker.model;

/** An action the transaction broker is asked to take, with the options (the source) it came with. */
public class ActionCommand {
    public final String type;
    public final Object options;

    public ActionCommand(String type, Object options) {
        this.type = type;
        this.options = options;
    }
}
