package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The timer whose expiry ProxyService reports as a request timeout, and the countdown that locks
 * the screen when a deep link arrives while it is off: once a second it checks the screen, and
 * tells its listener it was cancelled when the screen came on, or expired after the given seconds.
 */
public class CountdownTimer {
    /** What the countdown tells: it ran out, or the screen came on first. */
    public interface Listener {
        void onExpired();

        void onCancelled();
    }

    public ScopeProvider timerFactory;
    public long seconds;
    public DeviceStateStore deviceState;
    public Listener callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private final Runnable tick = this::tick;

    public CountdownTimer(ScopeProvider timerFactory, long seconds, DeviceStateStore deviceState) {
        this.timerFactory = timerFactory;
        this.seconds = seconds;
        this.deviceState = deviceState;
    }

    public void setCallback(Listener callback) {
        this.callback = callback;
    }

    public void start() {
        remaining = seconds;
        handler.postDelayed(tick, 1000L);
    }

    /** Stops the countdown; the listener hears nothing more. */
    public void cancel() {
        handler.removeCallbacks(tick);
    }

    private void tick() {
        remaining--;
        if (!"screenOff".equals(deviceState.getScreenState())) {
            callback.onCancelled();
        } else if (remaining <= 0) {
            callback.onExpired();
        } else {
            handler.postDelayed(tick, 1000L);
        }
    }
}
