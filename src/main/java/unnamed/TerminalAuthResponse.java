package unnamed;

import okhttp3.Request;

/** The answer to the terminal request authorized with a token: terminal data, with its request and time. */
public class TerminalAuthResponse extends PaymentTerminal<TerminalAuthData> {
    public TerminalAuthResponse(Request request, long timestamp) {
        super(request, timestamp);
    }
}
