package unnamed;

/** The payment context: the transaction in progress and whether the context is ready for one. */
public class AppContext {
    private Transaction transaction;
    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** The transaction in progress, or null when there is none. */
    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }
}
