package unnamed;

/** The outcome of a paid transaction: the id of the transaction that paid. */
public class PaidResult {
    public final String transactionId;

    public PaidResult(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
