package unnamed;

/**
 * Reads the terminal's id from the device, for the source terminal sync: the number of the
 * terminal id the activation gave the device (T0000001 is 1); 0 before the device is activated.
 */
public class TerminalIdReader {
    public TerminalIdReader() {
    }

    public int read() {
        String terminalId = DeviceStateStore.getInstance().getTerminalId();
        String digits = terminalId == null ? "" : terminalId.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
