package unnamed;

/**
 * The time synced with the server: whether a sync has happened and the synced time, which
 * responses carry as their batch id, and whether a batch has ended since the notice was last
 * shown. Time sync comes with its job.
 */
public final class TimeUtils {
    /** Set when a batch has ended, until the notice for it has been shown. */
    private static volatile boolean endedBatch;

    private TimeUtils() {
    }

    public static boolean isTimeSynced() {
        throw new UnsupportedOperationException("time sync comes with its job");
    }

    public static String getSyncedTime() {
        throw new UnsupportedOperationException("time sync comes with its job");
    }

    /** Forgets the synced time. */
    public static void reset() {
        throw new UnsupportedOperationException("time sync comes with its job");
    }

    public static boolean hasEndedBatch() {
        return endedBatch;
    }

    public static void clearEndedBatch() {
        endedBatch = false;
    }
}
