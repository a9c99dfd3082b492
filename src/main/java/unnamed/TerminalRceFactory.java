package unnamed;

/**
 * Builds the terminal RCE for a transaction request and the session's terminal index: the request
 * runs at this terminal's merchant and terminal.
 */
public final class TerminalRceFactory {
    private TerminalRceFactory() {
    }

    public static TerminalRce create(TransactionRequest request, int terminalIndex) {
        return new TerminalRce(DeviceStateStore.getInstance().getMerchantId(), DeviceStateStore.getInstance().getTerminalId(),
            terminalIndex);
    }
}
