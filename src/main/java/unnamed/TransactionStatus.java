package unnamed;

/** How a transaction ended, as a third-party response reports it. */
public enum TransactionStatus {
    SUCCESS
}
