package unnamed;

/**
 * The outcome of a payment that the payments screen shows, together with the action that follows
 * it; built from the transaction it reports on.
 */
public class TransactionOutcome {
    private final Transaction transaction;

    public TransactionOutcome() {
        this(null);
    }

    public TransactionOutcome(Transaction transaction) {
        this.transaction = transaction;
    }

    /** The outcome of the given transaction, or null when there is no transaction. */
    public static TransactionOutcome of(Transaction transaction) {
        return transaction == null ? null : new TransactionOutcome(transaction);
    }

    public boolean isApproved() {
        return transaction != null && transaction.isApproved();
    }
}
