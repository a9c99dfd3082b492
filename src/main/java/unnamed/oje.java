/*
 * Builds the HTTP client: every request passes the logging interceptor, TLS uses the given
 * context, and server certificates must match the pinner.
 */
package unnamed;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class oje {
    public static OkHttpClient a(HttpLoggingInterceptor httpLoggingInterceptor, SSLContext sslContext, TrustManagerFactory trustManagerFactory, Object jje) {
        // Only the first trust manager is used, and it must be an X509TrustManager, while jje must
        // be a CertificatePinner, or a cast throws.
        return new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0])
                .certificatePinner((okhttp3.CertificatePinner) jje)
                .build();
    }
}
