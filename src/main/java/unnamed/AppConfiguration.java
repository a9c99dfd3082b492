package unnamed;

/** The terminal's configuration as the settings menu reads it. */
public class AppConfiguration {
    public final SettingsStore store;

    public AppConfiguration(SettingsStore store) {
        this.store = store;
    }

    /** Whether the offline limits row shows: the terminal's parameters give offline limits. */
    public boolean getDisplayOption() {
        return store.getTerminalParams().offlineLimits != null;
    }
}
