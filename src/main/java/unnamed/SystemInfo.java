package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's model and Android version, as put in diagnostic reports. */
public class SystemInfo extends JSONObject {
    public SystemInfo() {
        try {
            put("manufacturer", Build.MANUFACTURER);
            put("model", Build.MODEL);
            put("sdk", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
