package unnamed;

/** Tells the device's stored settings mode. */
public class DeviceModeChecker {
    public int getMode() {
        return SettingsPreferences.getInstance().getSettingsData().getValue();
    }
}
