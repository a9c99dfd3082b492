package unnamed;

import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;

public class nig {
    public static KeyManagerFactory a(KeyStore p0, Object p1) {
        return null;
    }
}
