package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The body of PaymentApiClient.queryByString: the query text. */
public class QueryRequest {
    public String query;

    /** The JSON body: the query under "query". */
    public Map<String, Object> toBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("query", query);
        return body;
    }
}
