package unnamed;

/** Rules for the Visa scheme. */
public final class VisaRules {
    private VisaRules() {
    }

    /** Whether Visa is left out: the terminal's parameters do not list it among its schemes. */
    public static boolean isExcluded() {
        return new SettingsStore().isSchemeExcluded("Visa");
    }
}
