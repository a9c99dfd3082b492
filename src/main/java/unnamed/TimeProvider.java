package unnamed;

/** Wall-clock time source. */
public final class TimeProvider {
    private TimeProvider() {}

    /** Milliseconds since the epoch. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
