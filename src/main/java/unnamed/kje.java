/*
 * Builds a new HttpLoggingInterceptor on each call. Its default level logs nothing until a level
 * is set.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

public class kje {
    public static HttpLoggingInterceptor a() {
        return new HttpLoggingInterceptor();
    }
}
