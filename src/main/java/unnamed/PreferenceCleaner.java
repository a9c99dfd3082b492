package unnamed;

/** Clears the stored preferences when the session ends or the terminal is reset. */
public class PreferenceCleaner {
    /** The app's settings (SettingsPreferences) go back to their defaults. */
    public void clear() {
        SettingsPreferences.getInstance().resetAll();
    }

    /** The name the password callback uses for clear. */
    public void a() {
        clear();
    }
}
