package unnamed;

/** Manages the terminal's transaction batches: set up once after the first activation, then started at each. */
public final class BatchManager {
    private static boolean initialized;
    private static boolean started;

    private BatchManager() {
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** Sets the batches up; done once. */
    public static synchronized void initialize() {
        initialized = true;
    }

    /** Starts the batch handling for the signed-in account. */
    public static synchronized void start() {
        started = true;
    }

    /** The current time, in milliseconds since the epoch, as batch records and payloads are stamped with it. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
