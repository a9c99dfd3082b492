package unnamed;

/**
 * Properties of the terminal hardware.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Whether the terminal is the extended model, which advertises signature capture in its
     * terminal qualifiers. No device description is available yet, so the standard model is
     * assumed.
     */
    public static boolean isExtendedTerminal() {
        return false;
    }
}
