package unnamed;

/** The helpers of the Greek tax authority's (AADE) fiscal flow. */
public final class AadeUtils {
    private AadeUtils() {
    }

    /**
     * The AADE transaction id of a completed transaction, as the calling app gets it: the mark the
     * fiscal provider gave its receipt's registration; "0", as for a failed transaction, while its
     * receipt holds no mark.
     */
    public static String resolveAadeCode(RequestOptions tx) {
        FiscalData registration = tx.getTransactionId() != null ? p26.get().byTransaction(tx.getTransactionId()) : null;
        return registration != null && registration.mark != null ? registration.mark : "0";
    }
}
