package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A form-encoded request to the auth host: its fields by name. */
public class FormRequest {
    public final Map<String, String> fields = new LinkedHashMap<>();

    /** The form's fields, as sent in the body. */
    public Map<String, String> toBody() {
        return fields;
    }
}
