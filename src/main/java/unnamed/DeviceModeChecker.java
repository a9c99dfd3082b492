package unnamed;

/** Tells the device's stored settings mode. */
public class DeviceModeChecker {
    public int getMode() {
        return SettingsPreferences.getInstance().getSettingsData().getValue();
    }

    public void setMode(int mode) {
        SettingsPreferences.getInstance().getSettingsData().setValue(mode);
    }

    /** Puts the mode back to the stored default, 0 (what a failed key injection does). */
    public void b() {
        setMode(0);
    }
}
