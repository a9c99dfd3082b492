package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The timer whose expiry ProxyService reports as a request timeout, and the countdown that locks
 * the screen when a deep link arrives while it is off: once a second it checks the screen, and
 * tells its listener it was cancelled when the screen came on, or expired after the given seconds.
 * Started with a TimerCallback, it counts off the main thread and tells each second and the end
 * (ProxyService's request timeouts and awake lock).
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
    /** The seconds counted for a TimerCallback, while they run. */
    private volatile java.util.concurrent.ScheduledFuture<?> ticking;
    private static final java.util.concurrent.ScheduledExecutorService SCHEDULER =
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "countdown");
            thread.setDaemon(true);
            return thread;
        });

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
        java.util.concurrent.ScheduledFuture<?> counting = ticking;
        if (counting != null) {
            counting.cancel(false);
        }
    }

    /** Counts the seconds down off the main thread: the callback hears each second, then the finish, on the timer factory's dispatcher. */
    public synchronized void start(TimerCallback timerCallback) {
        remaining = seconds;
        ticking = SCHEDULER.scheduleAtFixedRate(() -> {
            boolean finished;
            synchronized (this) {
                remaining--;
                finished = remaining <= 0;
                if (finished) {
                    ticking.cancel(false);
                }
            }
            Runnable told = finished ? timerCallback::onFinish : timerCallback::onTick;
            timerFactory.dispatcher().dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, told);
        }, 1L, 1L, java.util.concurrent.TimeUnit.SECONDS);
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
