package com.daltatec.spoc.payapp.cloudProtocol.model;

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

    /** Sets how the terminal prints receipts. */
    public static class PrintingSettings extends ActionRequest {
        public PrintingSettings(String sessionId) {
            super("setPrintingSettings", sessionId);
        }
    }

    /** Prints a transaction's receipt again. */
    public static class Reprint extends ActionRequest {
        public Reprint(String sessionId) {
            super("reprint", sessionId);
        }
    }

    /** Sets the terminal's attended mode. */
    public static class SetMode extends ActionRequest {
        public SetMode(String sessionId) {
            super("setMode", sessionId);
        }
    }

    /** Sets whether amounts are typed with decimals. */
    public static class DecimalMode extends ActionRequest {
        public DecimalMode(String sessionId) {
            super("decimalMode", sessionId);
        }
    }

    /** Controls the fiscal (AADE FIM) device. */
    public static class AadeFimControl extends ActionRequest {
        public AadeFimControl(String sessionId) {
            super("aadeFimControl", sessionId);
        }
    }
}
