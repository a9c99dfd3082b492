package unnamed;

/**
 * Scheme checks that are not tied to one domestic scheme.
 */
public final class SchemeCheckUtils {
    /**
     * RIDs of the other schemes the terminal handles besides Visa and Mastercard: American
     * Express, Diners/Discover, UnionPay, Cartes Bancaires, Conecs, PagoBANCOMAT and Dankort.
     */
    private static final String[] SCHEME_RIDS = {
            "A000000025",
            "A000000152",
            "A000000333",
            "A000000042",
            "D250000012",
            "A000000141",
            "A000000121"};

    private SchemeCheckUtils() {
    }

    /**
     * True when the AID contains one of the RIDs above, or starts with one of SchemeAidUtils'
     * configurable prefixes. Null or empty gives false.
     */
    public static boolean isMatchingAid(String aid) {
        if (aid == null || aid.isEmpty()) {
            return false;
        }
        String upper = aid.toUpperCase();
        for (String rid : SCHEME_RIDS) {
            if (upper.contains(rid)) {
                return true;
            }
        }
        return SchemeAidUtils.startsWithKnownPrefix(upper);
    }

    /**
     * Multibanco is enabled once its parameters are stored.
     */
    public static boolean isMultibancoEnabled() {
        return new SettingsStore().getMultibancoParams() != null;
    }

    /** Multibanco is supported where it is enabled. */
    public static boolean isMultibancoSupported() {
        return isMultibancoEnabled();
    }
}
