package unnamed;

import java.security.KeyStore;
import javax.net.ssl.TrustManagerFactory;

public class rig {
    public static TrustManagerFactory a(KeyStore p0) {
        return null;
    }
}
