/*
 * Builds a TrustManagerFactory for the platform's default algorithm, trusting what the given
 * KeyStore holds.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.TrustManagerFactory;

public class rig {
    public static TrustManagerFactory a(KeyStore keyStore) {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory fall back to the platform's default trust
            // store.
            trustManagerFactory.init(keyStore);
            return trustManagerFactory;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
