package unnamed;

/**
 * The time synced with the server: whether a sync has happened and the synced time, which
 * responses carry as their batch id. Time sync comes with its job.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static boolean isTimeSynced() {
        throw new UnsupportedOperationException("time sync comes with its job");
    }

    public static String getSyncedTime() {
        throw new UnsupportedOperationException("time sync comes with its job");
    }
}
