package unnamed;

import java.util.List;

/**
 * Checks on the French domestic schemes Cartes Bancaires (CB) and Conecs that the payment screen
 * makes: whether a scheme's parameters are ready, whether the card offers a scheme's application,
 * and the scheme rules for checks, transaction types and voids.
 */
public final class SchemeUtils {
    private SchemeUtils() {
    }

    /** CB is ready when its parameters are stored and it is not suspended. */
    public static boolean isCbReady() {
        return CardParamsRegistry.isCbEnabled() && !CardParamsRegistry.isCbSuspended();
    }

    /**
     * Conecs is ready when its parameters are stored and it is not suspended in the given device
     * mode (the stored scheme data that SchemeDataReader reads).
     */
    public static boolean isConecsReady(int deviceMode) {
        return CardParamsRegistry.isConecsEnabled() && !CardParamsRegistry.isConecsSuspended(deviceMode);
    }

    /** Whether the card offers a CB application. */
    public static boolean hasCbApplication(List<CardApplication> applications) {
        if (applications != null) {
            for (CardApplication application : applications) {
                if (application != null && CardParamsRegistry.isCartesBancairesAid(application.getAid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the card offers a Conecs application. */
    public static boolean hasConecsApplication(List<CardApplication> applications) {
        if (applications != null) {
            for (CardApplication application : applications) {
                if (application != null && CardParamsRegistry.isConecsAid(application.getAid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the terminal must have CB parameters: not until the scheme rules' job brings them. */
    public static boolean isCbRequired() {
        return false;
    }

    /** Whether the terminal must have Conecs parameters: not until the scheme rules' job brings them. */
    public static boolean isConecsRequired() {
        return false;
    }

    /** Whether a configured CB needs the reader check: while its contact or contactless card parameters are not stored. */
    public static boolean isCbCheckRequired() {
        return CardParamsRegistry.getCbParams(false) == null || CardParamsRegistry.getCbParams(true) == null;
    }

    /** Whether a configured Conecs needs the reader check: while its contact or contactless card parameters are not stored. */
    public static boolean isConecsCheckRequired() {
        return CardParamsRegistry.getConecsParams(false) == null || CardParamsRegistry.getConecsParams(true) == null;
    }

    /**
     * Whether the schemes allow the session's transaction type: where CB or Conecs is configured,
     * pre-authorisations and their captures are not taken; every type elsewhere.
     */
    public static boolean isTransactionTypeSupported(PaymentProcessor.TransactionKind transactionType) {
        boolean domestic = CardParamsRegistry.isCbEnabled() || CardParamsRegistry.isConecsEnabled();
        return !domestic || transactionType != PaymentProcessor.TransactionKind.PREAUTH
            && transactionType != PaymentProcessor.TransactionKind.CAPTURE;
    }

    /**
     * Whether a transaction with this response code may not be voided: one approved on a domestic
     * network (CB, Conecs, Dankort, PagoBANCOMAT), whose code is the network's.
     */
    public static boolean isVoidRestricted(String responseCode) {
        return List.of("NET_CBAE", "NET_CBNC", "NET_CNCS", "NET_DNKRT", "NET_PBNCMT").contains(responseCode);
    }
}
