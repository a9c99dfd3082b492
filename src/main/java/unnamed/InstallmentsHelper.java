package unnamed;

/** Installments of a card payment. */
public final class InstallmentsHelper {
    private InstallmentsHelper() {
    }

    /** The installments a card payment allows: the minimum, the maximum and the card's EMV value. */
    public static class InstallmentsInfo {
        public int minInstallments;
        public int maxInstallments;
        public long emvInstallments;
    }
}
