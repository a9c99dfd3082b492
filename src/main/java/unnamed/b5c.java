/*
 * Holds a password char array, a KeyStore and three other references in final fields.
 */
package unnamed;

import java.security.KeyStore;

public class b5c {
    /**
     * The array is kept by reference, not copied. If a caller clears it afterwards, this field
     * sees the cleared contents too.
     */
    public final char[] password;
    public final KeyStore keyStore;
    public final fv6 fv6;
    public final pmi pmi;
    public final wgj wgj;

    public b5c(char[] password, KeyStore keyStore, fv6 fv6, pmi pmi, wgj wgj) {
        this.password = password;
        this.keyStore = keyStore;
        this.fv6 = fv6;
        this.pmi = pmi;
        this.wgj = wgj;
    }
}
