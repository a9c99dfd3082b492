package unnamed;

/** Whether a scheduled parameters update is due; reset once the update has been handled. */
public final class UpdateSchedule {
    private static boolean scheduled;

    private UpdateSchedule() {
    }

    public static synchronized boolean isScheduled() {
        return scheduled;
    }

    public static synchronized void reset() {
        scheduled = false;
    }
}
