package unnamed;

/** Definitions shared by the transaction responses, such as the kinds of transaction. */
public final class TransactionDefinitions {
    private TransactionDefinitions() {
    }

    /** The kinds of transaction a response reports: a sale, a refund or a void. */
    public enum PaymentMethod {
        SALE,
        REFUND,
        VOID;

        /** The code a response carries as its transaction type: the constant's name. */
        public String getCode() {
            return name();
        }
    }
}
