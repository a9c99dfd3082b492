package unnamed;

/**
 * The time synced with the server: whether a sync has happened and the synced time, which
 * responses carry as their batch id, and whether a batch has ended since the notice was last
 * shown. The sync is the terminal's parameters' sync.
 */
public final class TimeUtils {
    /** Set when a batch has ended, until the notice for it has been shown. */
    private static volatile boolean endedBatch;

    private TimeUtils() {
    }

    /** Whether the terminal has synced with the server: its parameters' last sync. */
    public static boolean isTimeSynced() {
        return DeviceStateStore.getInstance().getLastSyncValue() > 0L;
    }

    /** The time of the last sync, in milliseconds since the epoch. */
    public static String getSyncedTime() {
        return String.valueOf(DeviceStateStore.getInstance().getLastSyncValue());
    }

    /** Forgets the synced time: the next start syncs the parameters again. */
    public static void reset() {
        DeviceStateStore.getInstance().setLastSyncValue(0L);
    }

    public static boolean hasEndedBatch() {
        return endedBatch;
    }

    public static void clearEndedBatch() {
        endedBatch = false;
    }
}
