package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A fetch by id sent with the default headers. */
public class FetchRequest {
    public String id;

    /** The JSON body: the id. */
    public Map<String, Object> toBody() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", id);
        return body;
    }
}
