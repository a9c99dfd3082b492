package unnamed;

/** An error the settings screen shows, as SettingsViewModel holds it. */
public class SettingsError {
}
