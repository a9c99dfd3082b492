package unnamed;

/** What the settings menu's rows show of the terminal: the card PIN layout row, the offline limits reached. */
public interface SettingsMenuState {
    /** Whether the card PIN layout row is shown. */
    boolean isCardVisible();

    /** Whether the offline sales kept have reached the terminal's offline limits. */
    boolean isOfflineLimitReached();
}
