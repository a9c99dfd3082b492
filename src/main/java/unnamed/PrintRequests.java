package unnamed;

/** Requests to print receipts from the payments screen. */
public final class PrintRequests {

    private PrintRequests() {
    }

    /** A transaction to print and the transaction it refers to (null when none). */
    public static class TransactionPair {
        public final TransactionsResponse.Item transaction;
        public final TransactionsResponse.Item parent;

        public TransactionPair(TransactionsResponse.Item transaction, TransactionsResponse.Item parent) {
            this.transaction = transaction;
            this.parent = parent;
        }

        public TransactionsResponse.Item getTransaction() {
            return transaction;
        }

        public TransactionsResponse.Item getParent() {
            return parent;
        }
    }
}
