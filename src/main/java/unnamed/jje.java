package unnamed;

import okhttp3.CertificatePinner;

public class jje {
    /** The certificate pins of the graph's HTTP client (oje): none, so the trust managers alone decide. */
    public static Object a() {
        return CertificatePinner.DEFAULT;
    }
}
