package unnamed;

import java.util.Map;

/**
 * The terminal's AID configuration: the parameter data of each configured AID, keyed by the AID
 * in upper-case hex.
 */
public class TerminalAidConfig {
    private final Map<String, byte[]> aidParameters;

    /**
     * No AID parameters loaded yet; getAidParameters() returns null.
     */
    public TerminalAidConfig() {
        this(null);
    }

    public TerminalAidConfig(Map<String, byte[]> aidParameters) {
        this.aidParameters = aidParameters;
    }

    /**
     * The parameters per AID, or null when none have been loaded.
     */
    public Map<String, byte[]> getAidParameters() {
        return aidParameters;
    }
}
