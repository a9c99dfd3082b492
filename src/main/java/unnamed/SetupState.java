package unnamed;

/**
 * Whether the device set-up has fetched its parameters in this attempt and is still pending; while
 * pending, errors are reported instead of starting the clear-and-retry path.
 */
public final class SetupState {
    private static volatile boolean pending;

    private SetupState() {
    }

    public static void markPending() {
        pending = true;
    }

    public static boolean isPending() {
        return pending;
    }

    public static void reset() {
        pending = false;
    }
}
