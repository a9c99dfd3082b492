package unnamed;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class oje {
    public static OkHttpClient a(HttpLoggingInterceptor p0, SSLContext p1, TrustManagerFactory p2, Object p3) {
        return null;
    }
}
