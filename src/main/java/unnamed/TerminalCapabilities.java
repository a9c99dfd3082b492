package unnamed;

/**
 * What the terminal's hardware and reader support: tokenization, the per-option token flags and
 * masked PANs. One instance per process. The answers are the device's settings (SettingsPreferences),
 * off until the device stores them.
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
        return setting("tokenization_supported");
    }

    public boolean isChargeTokenEnabled() {
        return setting("charge_token_enabled");
    }

    public boolean isPreauthTokenEnabled() {
        return setting("preauth_token_enabled");
    }

    public boolean isMaskedPanSupported() {
        return setting("masked_pan_supported");
    }

    private static boolean setting(String key) {
        return SettingsPreferences.getInstance().boolPref(key, false).read();
    }
}
