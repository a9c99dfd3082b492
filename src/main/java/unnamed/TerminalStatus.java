package unnamed;

/** The terminal's process-wide status flags, one instance for the app. */
public class TerminalStatus {
    private static final TerminalStatus INSTANCE = new TerminalStatus();

    private volatile boolean persistedSetting;

    public static TerminalStatus getInstance() {
        return INSTANCE;
    }

    public boolean isPersistedSetting() {
        return persistedSetting;
    }

    public void setPersistedSetting(boolean persistedSetting) {
        this.persistedSetting = persistedSetting;
    }
}
