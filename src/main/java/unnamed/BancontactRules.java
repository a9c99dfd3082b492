package unnamed;

/**
 * Rules for the Belgian scheme Bancontact.
 */
public final class BancontactRules {
    private BancontactRules() {
    }

    /**
     * Whether Bancontact is offered. The stored settings hold no Bancontact acceptance parameters
     * yet, so it is not.
     */
    public static boolean isEnabled() {
        return false;
    }

    /** Whether the terminal supports Bancontact: only where it is offered. */
    public static boolean isSupported() {
        return isEnabled();
    }
}
