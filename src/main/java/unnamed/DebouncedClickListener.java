package unnamed;

import android.os.SystemClock;
import android.view.View;

/** A click listener that takes one click per delay: clicks closer to the last taken one are ignored. */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long delayMillis;
    private long lastClick = Long.MIN_VALUE / 2;

    protected DebouncedClickListener(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= delayMillis) {
            lastClick = now;
            onDebouncedClick(view);
        }
    }

    public abstract void onDebouncedClick(View view);
}
