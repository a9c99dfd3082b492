package unnamed;

/** Whether the terminal runs in self-service mode, as stored in the settings; off until stored. */
public final class SelfServiceMode {
    private SelfServiceMode() {
    }

    public static boolean isEnabled() {
        return new SettingsStore().getBooleanValue("selfServiceMode", false);
    }
}
