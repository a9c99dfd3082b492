package unnamed;

/** Checks of the terminal's values that the kernels' configuration reads. */
public final class ValueChecker {
    public static final ValueChecker instance = new ValueChecker();

    private ValueChecker() {
    }

    /** Whether China Union Pay is left out: the terminal's parameters do not list it among its schemes. */
    public boolean isUnionPayExcluded() {
        return new SettingsStore().isSchemeExcluded("China Union Pay");
    }
}
