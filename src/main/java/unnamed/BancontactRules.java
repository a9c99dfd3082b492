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
}
