package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The body of PaymentApiClient.postPayload: the payload and the time it was made. */
public class PayloadRequest {
    public String payload;
    public long timestamp;

    /** The JSON body: the payload under "payload" and the time under "timestamp". */
    public Map<String, Object> toBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("payload", payload);
        body.put("timestamp", timestamp);
        return body;
    }
}
