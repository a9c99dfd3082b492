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

    /** One row of the end-of-day summary: an amount in a currency and how many transactions it covers. */
    public static class Line {
        private double amount;
        private String currencyCode;
        private long count;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }
    }
}
