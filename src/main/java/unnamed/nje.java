/*
 * Builds a new bje from the Gson and OkHttpClient on each call; oje builds such a client.
 */
package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

public class nje {
    public static bje a(Gson gson, OkHttpClient okHttpClient) {
        return new bje(gson, okHttpClient);
    }
}
