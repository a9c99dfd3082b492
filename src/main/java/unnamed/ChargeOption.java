package unnamed;

/** The kind of charge the payment screen makes. */
public enum ChargeOption {
    CHARGE,
    PREAUTH,
    SEND_MONEY_REFUND_UNREFERENCED
}
