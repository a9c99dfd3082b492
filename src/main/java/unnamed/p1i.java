/*
 * Holds a62, w8d, gmf, mc9 and rx4 fixed at construction, the last four as in n1i.
 */
package unnamed;

public class p1i {
    public final a62 a62;
    public final w8d w8d;
    public final gmf gmf;
    public final mc9 mc9;
    public final rx4 rx4;

    public p1i(a62 a62, w8d w8d, gmf gmf, mc9 mc9, rx4 rx4) {
        this.a62 = a62;
        this.w8d = w8d;
        this.gmf = gmf;
        this.mc9 = mc9;
        this.rx4 = rx4;
    }
}
