package unnamed;

/** One named trace event with its time in nanoseconds. */
public final class TraceEvent {
    public final String name;
    public final long timeNanos;

    public TraceEvent(String name, long timeNanos) {
        this.name = name;
        this.timeNanos = timeNanos;
    }
}
