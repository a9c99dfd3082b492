package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    /** Posts action to the main thread's queue; it runs later even when called from that thread. */
    public static void post(Runnable action) {
        HANDLER.post(action);
    }
}
