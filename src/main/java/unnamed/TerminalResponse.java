package unnamed;

import okhttp3.Request;

/** The answer to the terminal request sent with a token type and access token, with its request and time. */
public class TerminalResponse extends PaymentTerminal<Object> {
    public TerminalResponse(Request request, long timestamp) {
        super(request, timestamp);
    }
}
