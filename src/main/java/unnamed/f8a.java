/*
 * Bundles rx4, the gmf settings store, a d8a and an h8a into public final fields; fgi passes one
 * into fq5.
 */
package unnamed;

public class f8a {
    public final rx4 rx4;
    public final gmf gmf;
    public final d8a d8a;
    public final h8a h8a;

    public f8a(rx4 rx4, gmf gmf, d8a d8a, h8a h8a) {
        this.rx4 = rx4;
        this.gmf = gmf;
        this.d8a = d8a;
        this.h8a = h8a;
    }
}
