package unnamed;

/**
 * Reads the terminal's id from the device, for the source terminal sync.
 */
public class TerminalIdReader {
    public TerminalIdReader() {
    }

    /** The number of the terminal id the device was activated with (T0000001 is 1); 0 while it has none. */
    public int read() {
        String terminalId = DeviceStateStore.getInstance().getTerminalId();
        String digits = terminalId == null ? "" : terminalId.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
