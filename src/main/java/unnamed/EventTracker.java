package unnamed;

/** Tracks a named event of the payment screen. */
public interface EventTracker {
    void track(String event);
}
