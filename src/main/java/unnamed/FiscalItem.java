package unnamed;

/** One item of a fiscal registration: the transaction it pays and its amount in minor units. */
public class FiscalItem {
    public final String transactionId;
    public final long amount;
    public final String currency;

    public FiscalItem(String transactionId, long amount, String currency) {
        this.transactionId = transactionId;
        this.amount = amount;
        this.currency = currency;
    }

    public boolean isTransactionMissing() {
        return transactionId == null || transactionId.isEmpty();
    }

    @Override
    public String toString() {
        return transactionId + " " + amount + " " + currency;
    }
}
