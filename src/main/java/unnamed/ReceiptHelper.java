package unnamed;

/** Keeps the receipts stored on the terminal; a hard or soft reset clears them. */
public final class ReceiptHelper {
    private ReceiptHelper() {
    }

    /** Removes the stored receipts. */
    public static void clear() {
        throw new UnsupportedOperationException("clearing receipts comes with the receipt store job");
    }
}
