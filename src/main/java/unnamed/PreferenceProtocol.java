/*
 * Adapts one BooleanPreference to the ExternalProtocol interface: reads and writes of the on/off
 * flag go straight to that preference, while the type, name resource and whether it may be
 * disabled are fixed when it is built.
 */
package unnamed;

/** An external protocol whose on/off flag is kept in a settings preference (e.g. SettingsPreferences.getOpiEnabled). */
public class PreferenceProtocol implements ExternalProtocol {
    private final ProtocolType type;
    private final BooleanPreference enabled;
    private final boolean disableAllowed;
    private final int nameRes;

    public PreferenceProtocol(ProtocolType type, BooleanPreference enabled, boolean disableAllowed, int nameRes) {
        this.type = type;
        this.enabled = enabled;
        this.disableAllowed = disableAllowed;
        this.nameRes = nameRes;
    }

    @Override
    public ProtocolType protocolType() {
        return type;
    }

    @Override
    public boolean isEnabled() {
        // A null read, such as when no value is stored, counts as off.
        return Boolean.TRUE.equals(enabled.read());
    }

    @Override
    public void setEnabled(boolean value) {
        enabled.write(Boolean.valueOf(value));
    }

    @Override
    public boolean canDisable() {
        // Fixed for each instance; it does not depend on the stored flag.
        return disableAllowed;
    }

    @Override
    public int nameRes() {
        return nameRes;
    }
}
