package unnamed;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/** Formats a deep link for the event log: the URI and each query parameter. */
public final class DeepLinkFormatter {
    public static final DeepLinkFormatter INSTANCE = new DeepLinkFormatter();

    private DeepLinkFormatter() {
    }

    /** The link as a JSON object: "uri" and, under "parameters", its query parameters; null for a null link. */
    public JSONObject toLogData(Uri uri) {
        if (uri == null) {
            return null;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("uri", uri.toString());
            JSONObject parameters = new JSONObject();
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    parameters.put(name, uri.getQueryParameter(name));
                }
            }
            data.put("parameters", parameters);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return data;
    }
}
