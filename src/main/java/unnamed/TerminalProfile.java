package unnamed;

/** The terminal's EMV profile: advanced mode gives the terminal its wider capabilities. */
public class TerminalProfile {
    public boolean isAdvancedMode() {
        return SettingsPreferences.getInstance().boolPref("advanced_mode", false).read();
    }
}
