package unnamed;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class qig {
    public static SSLContext a(KeyManagerFactory p0, TrustManagerFactory p1) {
        return null;
    }
}
