/*
 * Combines an initialised key-manager factory and trust-manager factory into a TLS SSLContext.
 */
package unnamed;

import java.security.GeneralSecurityException;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class qig {
    public static SSLContext a(KeyManagerFactory keyManagerFactory, TrustManagerFactory trustManagerFactory) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the provider pick its default source of randomness.
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
            return sslContext;
        } catch (GeneralSecurityException e) {
            // Checked security errors become an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
