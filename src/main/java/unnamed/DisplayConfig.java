package unnamed;

/** A display configuration that the payments screen applies. */
public class DisplayConfig {

    /** The settings list's modes, as resolveMode numbers them: the full list (0) or the restricted one (1). */
    public enum DisplayMode {
        FULL,
        RESTRICTED
    }

    /** The settings list's mode for the signed-in user: 1 restricted (no ManageAccount), 0 the full list. */
    public static int resolveMode(BasePaymentPresenter presenter, boolean isRestricted) {
        return isRestricted ? 1 : 0;
    }
}
