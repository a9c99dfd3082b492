package unnamed;

/** Checks of the terminal's values that the kernels' configuration and the receipts read. */
public final class ValueChecker {
    public static final ValueChecker instance = new ValueChecker();

    private ValueChecker() {
    }

    /** Whether China Union Pay is left out: the terminal's parameters do not list it among its schemes. */
    public boolean isUnionPayExcluded() {
        return new SettingsStore().isSchemeExcluded("China Union Pay");
    }

    /**
     * Whether the receipt of a card read with this application prints its alternative label
     * instead of its product label. No application is listed for it (the terminal's parameters
     * carry no such list), so none does.
     */
    public static boolean prefersAltLabel(String aid) {
        return false;
    }

    /**
     * Whether the receipt of a card read with this application prints the price discount. No
     * application is listed for a discount (the terminal's parameters carry no such list), so none
     * is.
     */
    public static boolean isAidEligible(String aid) {
        return false;
    }
}
