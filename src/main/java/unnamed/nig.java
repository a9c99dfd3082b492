/*
 * Creates key managers that supply the key store's client credentials for TLS, using the
 * platform's default algorithm.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;

public class nig {
    public static KeyManagerFactory a(KeyStore keyStore, char[] password) {
        try {
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The password must be the one protecting the stored keys, or init throws.
            keyManagerFactory.init(keyStore, password);
            return keyManagerFactory;
        } catch (GeneralSecurityException e) {
            // Wraps checked GeneralSecurityException unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
