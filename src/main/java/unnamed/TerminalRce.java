package unnamed;

/**
 * The terminal's RCE, as the terminal settings deliver it or as built for the current
 * transaction; transaction searches, print settings and card actions are scoped by it.
 */
public class TerminalRce {
    public TerminalRce() {
    }
}
