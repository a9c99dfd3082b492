/*
 * Releases any resource by choosing the release call that matches its runtime type; anything
 * unmatched goes to ResourceCloseFallback.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public final class ResourceCloser {
    public static void closeResource(Object obj) {
        try {
            // Order matters: AutoCloseable is tested first, so a type that also implements
            // AutoCloseable is closed through close() rather than its specific release call below.
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
            } else if (obj instanceof ExecutorService) {
                ExecutorCloser.shutdown((ExecutorService) obj);
            } else if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
            } else if (obj instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) obj).release();
            } else if (obj instanceof MediaDrm) {
                ((MediaDrm) obj).release();
            } else {
                // null also ends up here, because instanceof is false for null.
                ResourceCloseFallback.close(obj);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged. sneakyThrow never returns, so this
            // throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the given throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
