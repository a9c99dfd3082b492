package unnamed;

/** Rules for the American Express scheme. */
public final class AmexRules {
    private AmexRules() {
    }

    /** Whether American Express is left out: the terminal's parameters do not list it among its schemes. */
    public static boolean isExcluded() {
        return new SettingsStore().isSchemeExcluded("American Express");
    }
}
