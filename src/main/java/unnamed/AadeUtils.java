package unnamed;

/** The helpers of the Greek tax authority's (AADE) fiscal flow. */
public final class AadeUtils {
    private AadeUtils() {
    }

    /** The AADE transaction id of a completed transaction, as the calling app gets it. */
    public static String resolveAadeCode(RequestOptions tx) {
        throw new UnsupportedOperationException("Resolving the AADE transaction id comes with the fiscal job");
    }
}
