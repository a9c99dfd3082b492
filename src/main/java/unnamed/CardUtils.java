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

    /**
     * The battery query's command code: the answer is the level in percent, as text. The first
     * commit names only the firmware version's code (246); this one is the project's choice.
     */
    public static final int BATTERY_QUERY = 247;

    /** A new command to the connected card reader (the battery query); IllegalStateException without one. */
    public static ba2 newCommand() {
        Reader reader = AppContainer.getInstance().getReaderManager().getConnectedDevice();
        if (!(reader instanceof ReaderDevice device)) {
            throw new IllegalStateException("No card reader is connected");
        }
        ba2.b(device.connection, BATTERY_QUERY);
        return new ba2(device.connection) {
            @Override
            public String getCommandName() {
                return "GetBatteryLevel";
            }
        };
    }
}
