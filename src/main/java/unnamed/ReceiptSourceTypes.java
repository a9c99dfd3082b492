package unnamed;

/** Tells which kind of section a receipt source (from another app's request) carries. */
public final class ReceiptSourceTypes {
    private ReceiptSourceTypes() {
    }

    /** Whether the receipt source carries a detail block (DetailBlock): the amounts it details, the payment's and the final one. */
    public static boolean isDetailBlock(ReceiptSourceData source) {
        return source.getPaymentAmount() != null && source.getFinalAmount() != null;
    }

    /** Whether the receipt source carries a signature block (SignatureBlock): the lines it prints, and no amounts to detail. */
    public static boolean isSignatureBlock(ReceiptSourceData source) {
        return source.getBlocks() != null && !isDetailBlock(source);
    }
}
