package unnamed;

/**
 * Holds the transaction in progress and the processor's state flags.
 */
public class PaymentProcessor {
    private RequestOptions transaction;
    private boolean featureEnabled;
    private boolean cvmVerified;
    private boolean restrictedMode;

    /**
     * The transaction in progress, or null when there is none.
     */
    public RequestOptions getTransaction() {
        return transaction;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public boolean isCvmVerified() {
        return cvmVerified;
    }

    /**
     * In restricted mode the domestic schemes Cartes Bancaires and Conecs are not offered.
     */
    public boolean isRestrictedMode() {
        return restrictedMode;
    }
}
