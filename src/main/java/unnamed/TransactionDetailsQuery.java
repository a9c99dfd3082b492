package unnamed;

/** A lookup of one transaction's details. */
public class TransactionDetailsQuery {

    /** The transaction found. */
    public static class Result {
        public final TransactionsResponse.Item item;

        public Result(TransactionsResponse.Item item) {
            this.item = item;
        }
    }
}
