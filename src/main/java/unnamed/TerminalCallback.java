package unnamed;

/**
 * Hears the terminal data answered to a request authorized with a token, or filled from the token
 * response itself when no request was needed.
 */
public interface TerminalCallback extends Callback<TerminalAuthResponse> {
    void onResult(PaymentTerminal<TerminalAuthData> response);
}
