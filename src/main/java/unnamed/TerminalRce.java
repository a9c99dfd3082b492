package unnamed;

/**
 * The terminal's RCE, as the terminal settings deliver it or as built for the current
 * transaction; transaction searches, print settings and card actions are scoped by it: the
 * merchant and the terminal, and the terminal's place among the merchant's (0 for this one).
 */
public class TerminalRce {
    public final String merchantId;
    public final String terminalId;
    public final int terminalIndex;

    public TerminalRce(String merchantId, String terminalId, int terminalIndex) {
        this.merchantId = merchantId;
        this.terminalId = terminalId;
        this.terminalIndex = terminalIndex;
    }
}
