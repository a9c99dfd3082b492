package unnamed;

/** Rules for the Mastercard scheme. */
public final class MastercardRules {
    private MastercardRules() {
    }

    /** Whether Mastercard is left out: the terminal's parameters do not list it among its schemes. */
    public static boolean isExcluded() {
        return new SettingsStore().isSchemeExcluded("Mastercard");
    }
}
