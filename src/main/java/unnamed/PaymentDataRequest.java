package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The body of PaymentApiClient.fetchDetails, the request for a payment's details. */
public class PaymentDataRequest {
    /** The JSON body; no fields of this request are known yet, so it is empty. */
    public Map<String, Object> toBody() {
        return new HashMap<>();
    }
}
