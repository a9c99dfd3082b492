package unnamed;

/**
 * Reads the terminal's id from the device, for the source terminal sync.
 */
public class TerminalIdReader {
    public TerminalIdReader() {
    }
}
