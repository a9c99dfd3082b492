package unnamed;

/** Holds the transaction request the payments screen is working on. */
public class TransactionStoreModel {
    private TransactionRequest currentTransaction;

    public synchronized TransactionRequest getCurrentTransaction() {
        return currentTransaction;
    }

    public synchronized void setCurrentTransaction(TransactionRequest currentTransaction) {
        this.currentTransaction = currentTransaction;
    }

    public synchronized boolean hasPendingTransaction() {
        return currentTransaction != null;
    }
}
