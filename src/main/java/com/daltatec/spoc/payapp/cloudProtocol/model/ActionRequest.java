package com.daltatec.spoc.payapp.cloudProtocol.model;

import java.util.LinkedHashMap;
import unnamed.FimControlParams;
import java.util.Map;

/** An action request the cloud wrote for the terminal (no transaction): its type and session. */
public class ActionRequest {
    private final String type;
    private final String sessionId;

    public ActionRequest(String type, String sessionId) {
        this.type = type;
        this.sessionId = sessionId;
    }

    public String getType() {
        return type;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Sets how the terminal prints receipts: the settings the request names (null ones stay as they are). */
    public static class PrintingSettings extends ActionRequest {
        /** Whether receipts print at all, the merchant's and the customer's copies, and whether they print without asking. */
        public final Boolean receipts;
        public final Boolean merchantCopy;
        public final Boolean customerCopy;
        public final Boolean autoPrint;

        public PrintingSettings(String sessionId, Boolean receipts, Boolean merchantCopy, Boolean customerCopy, Boolean autoPrint) {
            super("setPrintingSettings", sessionId);
            this.receipts = receipts;
            this.merchantCopy = merchantCopy;
            this.customerCopy = customerCopy;
            this.autoPrint = autoPrint;
        }

        /** The settings the request names, under their names. */
        public Map<String, Boolean> values() {
            Map<String, Boolean> values = new LinkedHashMap<>();
            values.put("receipts", receipts);
            values.put("merchantCopy", merchantCopy);
            values.put("customerCopy", customerCopy);
            values.put("autoPrint", autoPrint);
            values.values().removeIf(java.util.Objects::isNull);
            return values;
        }
    }

    /** Prints the last transaction's receipt again. */
    public static class Reprint extends ActionRequest {
        public Reprint(String sessionId) {
            super("reprint", sessionId);
        }
    }

    /** Sets the terminal's attended mode (0 to 3), with the settings PIN where the request sets one. */
    public static class SetMode extends ActionRequest {
        public final Integer mode;
        public final String pin;
        public final boolean pinRequired;

        public SetMode(String sessionId, Integer mode, String pin, boolean pinRequired) {
            super("setMode", sessionId);
            this.mode = mode;
            this.pin = pin;
            this.pinRequired = pinRequired;
        }
    }

    /** Sets whether amounts are typed with decimals. */
    public static class DecimalMode extends ActionRequest {
        public final Boolean enabled;

        public DecimalMode(String sessionId, Boolean enabled) {
            super("decimalMode", sessionId);
            this.enabled = enabled;
        }
    }

    /** Controls the fiscal (AADE FIM) device: "check" connects it where it is not, "reset" forgets its keys. */
    public static class AadeFimControl extends ActionRequest {
        public final String command;

        public AadeFimControl(String sessionId, String command) {
            super("aadeFimControl", sessionId);
            this.command = command;
        }

        /** The control the parameters ask for; null for a command the device has not. */
        public static AadeFimControl parse(FimControlParams params) {
            String command = params.getTerminalSetting();
            return "check".equals(command) || "reset".equals(command) ? new AadeFimControl(null, command) : null;
        }
    }
}
