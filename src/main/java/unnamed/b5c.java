package unnamed;

import java.security.KeyStore;

public class b5c {
    public final Object p0;
    public final KeyStore p1;
    public final fv6 p2;
    public final pmi p3;
    public final wgj p4;

    public b5c(Object p0, KeyStore p1, fv6 p2, pmi p3, wgj p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
