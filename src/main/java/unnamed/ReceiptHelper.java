package unnamed;

import java.io.File;

/** Keeps the receipts stored on the terminal; a hard or soft reset clears them. */
public final class ReceiptHelper {
    private ReceiptHelper() {
    }

    /** Removes the stored receipts: the files ReceiptStore saved. */
    public static void clear() {
        File[] receipts = new File(AppContainer.getInstance().getContext().getFilesDir(), "receipts").listFiles();
        if (receipts != null) {
            for (File receipt : receipts) {
                receipt.delete();
            }
        }
    }
}
