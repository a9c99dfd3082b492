package unnamed;

/** The outcome of a transaction. */
public class TransactionSummary {
    private final Transaction transaction;

    public TransactionSummary(Transaction transaction) {
        this.transaction = transaction;
    }

    /** The summary of the given transaction, or null when there is no transaction. */
    public static TransactionSummary of(Transaction transaction) {
        return transaction == null ? null : new TransactionSummary(transaction);
    }

    public boolean isApproved() {
        return transaction.isApproved();
    }
}
