package com.daltatec.spoc.payapp.transactionBroker.model;

import java.util.Map;

/** An action the transaction broker is asked to take, with the options (the source) it came with and the values it sets. */
public class ActionCommand {
    public final String type;
    public final Object options;
    public final Map<String, ?> values;

    public ActionCommand(String type, Object options) {
        this(type, options, Map.of());
    }

    public ActionCommand(String type, Object options, Map<String, ?> values) {
        this.type = type;
        this.options = options;
        this.values = values;
    }
}
