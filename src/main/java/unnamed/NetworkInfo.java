/*
 * Reads the active network's transport once, when built, into JSON fields. Later network changes
 * are not reflected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.json.JSONException;
import org.json.JSONObject;

/** The active network's transport, as put in diagnostic reports. */
public class NetworkInfo extends JSONObject {
    public NetworkInfo(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // connected is false when there is no ConnectivityManager or no active network; in that
        // case the wifi, cellular and ethernet keys are left out.
        NetworkCapabilities caps = manager == null ? null
            : manager.getNetworkCapabilities(manager.getActiveNetwork());
        try {
            put("connected", caps != null);
            if (caps != null) {
                put("wifi", caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
                put("cellular", caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
                put("ethernet", caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
