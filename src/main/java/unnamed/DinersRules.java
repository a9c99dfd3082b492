package unnamed;

/** Rules for the Diners scheme. */
public final class DinersRules {
    private DinersRules() {
    }

    /** Whether Diners is left out: the terminal's parameters do not list it among its schemes. */
    public static boolean isExcluded() {
        return new SettingsStore().isSchemeExcluded("Diners");
    }
}
