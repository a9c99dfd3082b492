package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The body of PaymentApiClient.submitRecord: the record to submit. */
public class RecordRequest {
    public String record;

    /** The JSON body: the record under "record". */
    public Map<String, Object> toBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("record", record);
        return body;
    }
}
