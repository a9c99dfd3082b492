package unnamed;

import okhttp3.Request;

/** The answer to the summary request, with its request and time. */
public class SummaryResponse extends PaymentTerminal<Object> {
    public SummaryResponse(Request request, long timestamp) {
        super(request, timestamp);
    }
}
