/*
 * Declares one conversion to a JSON string, which may throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonConvertible {
    public String toJson() throws JSONException;
}
