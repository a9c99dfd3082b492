package unnamed;

/** Holds the switch that turns SecurityCheck's device checks off. */
public final class CardUtils {
    private static volatile boolean disabled;

    private CardUtils() {
    }

    /** True when the device security checks are switched off. */
    public static boolean isDisabled() {
        return disabled;
    }

    public static void setDisabled(boolean value) {
        disabled = value;
    }

    /** A new command to the card reader (the battery query). */
    public static ba2 newCommand() {
        throw new UnsupportedOperationException("the reader's battery query comes with its job");
    }
}
