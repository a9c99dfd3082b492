package unnamed;

/**
 * What the terminal's hardware and reader support: tokenization, the per-option token flags and
 * masked PANs. One instance per process. The answers come from the device, which comes with the
 * reader's job.
 */
public class TerminalCapabilities {
    private static TerminalCapabilities instance;

    private TerminalCapabilities() {
    }

    public static synchronized TerminalCapabilities getInstance() {
        if (instance == null) {
            instance = new TerminalCapabilities();
        }
        return instance;
    }

    public boolean isTokenizationSupported() {
        throw new UnsupportedOperationException("tokenization support comes with the reader's job");
    }

    public boolean isChargeTokenEnabled() {
        throw new UnsupportedOperationException("the charge token flag comes with the reader's job");
    }

    public boolean isPreauthTokenEnabled() {
        throw new UnsupportedOperationException("the preauth token flag comes with the reader's job");
    }

    public boolean isMaskedPanSupported() {
        throw new UnsupportedOperationException("masked PAN support comes with the reader's job");
    }
}
