package unnamed;

/** The terminal models a merchant can pick when pairing a device. */
public final class TerminalModels {
    private TerminalModels() {
    }

    /** The model picked on the device-type screen. */
    public enum DisplayMode {
        TERMINAL_MINI,
        TERMINAL_POCKET,
        TERMINAL_SHOP
    }
}
