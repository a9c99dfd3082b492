package unnamed;

/** What a receipt print was made for: a transaction (with the transaction it refers to) or an order. */
public final class ReceiptPrint {

    private ReceiptPrint() {
    }

    /** The print of a transaction's receipt; parent is the transaction it refers to, or null. */
    public static class TransactionPrint {
        public final TransactionsResponse.Item transaction;
        public final TransactionsResponse.Item parent;

        public TransactionPrint(TransactionsResponse.Item transaction, TransactionsResponse.Item parent) {
            this.transaction = transaction;
            this.parent = parent;
        }
    }

    /** The print of an order's receipt. */
    public static class OrderPrint {
        public final String orderCode;

        public OrderPrint(String orderCode) {
            this.orderCode = orderCode;
        }
    }
}
