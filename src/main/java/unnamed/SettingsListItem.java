package unnamed;

/** A row of the settings list that SettingsViewModel holds. */
public class SettingsListItem {
}
