package unnamed;

/** Whether the merchant turned on debug logging; the payment screen applies the setting here. */
public final class DebugLogging {
    private static volatile boolean enabled;

    private DebugLogging() {
    }

    public static void apply(boolean enabled) {
        DebugLogging.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
