/*
 * Pairs a Gson with an OkHttpClient, both stored as given. Every holder of this object shares the
 * same client and its connection pool.
 */
package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

public class bje {
    public final Gson gson;
    public final OkHttpClient okHttpClient;

    public bje(Gson gson, OkHttpClient okHttpClient) {
        this.gson = gson;
        this.okHttpClient = okHttpClient;
    }
}
