package unnamed;

/** What the payment screen does with a transaction it looks up. */
public enum TransactionAction {
    CANCEL,
    CAPTURE_PREAUTH
}
