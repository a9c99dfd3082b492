package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** An entity lookup by id. */
public class EntityRequest {
    public String id;

    /** The JSON body: the id. */
    public Map<String, Object> toBody() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", id);
        return body;
    }
}
