package unnamed;

/** The kind of charge the payment screen makes. */
public enum ChargeOption {
    CHARGE,
    PREAUTH,
    SEND_MONEY_REFUND_UNREFERENCED;

    /** A plain sale. */
    public boolean isStandard() {
        return this == CHARGE;
    }

    public boolean isPreauth() {
        return this == PREAUTH;
    }

    /** A refund; the unreferenced send-money refund is the only one. */
    public boolean isRefund() {
        return this == SEND_MONEY_REFUND_UNREFERENCED;
    }
}
