package unnamed;

import android.os.SystemClock;

/** A cancel listener that takes one cancel per delay: cancels closer to the last taken one are ignored. */
public abstract class DebouncedCancelListener {
    private final long delayMillis;
    private long lastCancel = Long.MIN_VALUE / 2;

    protected DebouncedCancelListener(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /** A cancel was asked for. */
    public final void cancel() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastCancel >= delayMillis) {
            lastCancel = now;
            onCancel();
        }
    }

    public abstract void onCancel();
}
