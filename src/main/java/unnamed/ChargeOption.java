package unnamed;

/** The kind of charge the payment screen makes. */
public enum ChargeOption {
    CHARGE,
    PREAUTH,
    SEND_MONEY_REFUND_UNREFERENCED,
    SEND_MONEY_FAST_REFUND,
    SEND_MONEY_REBATE;

    /** A plain sale. */
    public boolean isStandard() {
        return this == CHARGE;
    }

    public boolean isPreauth() {
        return this == PREAUTH;
    }

    /** A refund to the card: the send-money unreferenced refund, fast refund or rebate. */
    public boolean isRefund() {
        return this == SEND_MONEY_REFUND_UNREFERENCED || this == SEND_MONEY_FAST_REFUND || this == SEND_MONEY_REBATE;
    }
}
