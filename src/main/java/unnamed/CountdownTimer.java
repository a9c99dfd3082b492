package unnamed;

/**
 * The timer whose expiry ProxyService reports as a request timeout, and the countdown that locks
 * the screen when a deep link arrives while it is off: a number of seconds, then its callback.
 */
public class CountdownTimer {
    public ScopeProvider timerFactory;
    public long seconds;
    public DeviceStateStore deviceState;
    public TimerCallback callback;

    public CountdownTimer(ScopeProvider timerFactory, long seconds, DeviceStateStore deviceState) {
        this.timerFactory = timerFactory;
        this.seconds = seconds;
        this.deviceState = deviceState;
    }

    public void setCallback(TimerCallback callback) {
        this.callback = callback;
    }

    public void start() {
        throw new UnsupportedOperationException("the screen-off countdown comes with the screen lock job");
    }

    public void cancel() {
        throw new UnsupportedOperationException("the screen-off countdown comes with the screen lock job");
    }
}
