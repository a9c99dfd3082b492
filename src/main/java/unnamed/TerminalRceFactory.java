package unnamed;

/**
 * Builds the terminal RCE for a transaction request and the session's terminal index.
 */
public final class TerminalRceFactory {
    private TerminalRceFactory() {
    }

    public static TerminalRce create(TransactionRequest request, int terminalIndex) {
        throw new UnsupportedOperationException("building the terminal RCE comes with its job");
    }
}
