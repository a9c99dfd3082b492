package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Stores the signature bitmaps of the transaction in progress in the app's files; the sign-out and
 * the resets clear them with the transactions' data the terminal keeps (the pending reversals).
 */
public class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    private File bitmapFile(boolean primary) {
        return new File(AppContainer.getInstance().getContext().getFilesDir(), primary ? "signature.png" : "signature_emv.png");
    }

    /** The stored bitmap (the primary one, or the EMV one), or null when none is stored. */
    public Bitmap loadBitmap(boolean primary) {
        File file = bitmapFile(primary);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /** Deletes both stored bitmaps and drops the pending reversals. */
    public void clear() {
        bitmapFile(true).delete();
        bitmapFile(false).delete();
        AppContainer.getInstance().getPendingReversalStore().clear();
    }
}
