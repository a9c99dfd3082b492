package unnamed;

/** Loads the printable details of a transaction from the back end. */
public class TransactionDetailsLoader {

    public void load(String lookupId, TransactionDetailsCallback callback) {
        throw new UnsupportedOperationException("loading transaction details comes with its job");
    }
}
