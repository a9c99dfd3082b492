package unnamed;

/** Tells which kind of section a receipt source (from another app's request) carries. */
public final class ReceiptSourceTypes {
    private ReceiptSourceTypes() {
    }

    /** Whether the receipt source carries a detail block (DetailBlock). */
    public static boolean isDetailBlock(ReceiptSourceData source) {
        throw new UnsupportedOperationException("receipt sections from another app's request come with the inter-app job");
    }

    /** Whether the receipt source carries a signature block (SignatureBlock). */
    public static boolean isSignatureBlock(ReceiptSourceData source) {
        throw new UnsupportedOperationException("receipt sections from another app's request come with the inter-app job");
    }
}
