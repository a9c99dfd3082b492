package unnamed;

/**
 * The terminal's operating mode, as the graph hands it to the application and the activities: the
 * startup mode a request sets, whether the AADE (Greek fiscal) mode is on, whether the checkout
 * screen is kept after an inter-app flow.
 */
public interface ModeManager {
    /** Sets the startup mode a request carries (1 and 2 clear the pairing in the activity). */
    void setMode(int mode);

    boolean isAadeActivated();

    /** Whether an inter-app flow returns to the checkout screen instead of leaving the task. */
    boolean shouldAddCheckout();

    /** Whether the terminal vendor's device service, which device set-up needs, is up. */
    boolean isAvailable();
}
