/*
 * Holds vci, kdi, w8d, gmf, mc9 and rx4 fixed at construction; p1i takes the same last four types
 * alongside a62.
 */
package unnamed;

public class n1i {
    public final vci vci;
    public final kdi kdi;
    public final w8d w8d;
    public final gmf gmf;
    public final mc9 mc9;
    public final rx4 rx4;

    public n1i(vci vci, kdi kdi, w8d w8d, gmf gmf, mc9 mc9, rx4 rx4) {
        this.vci = vci;
        this.kdi = kdi;
        this.w8d = w8d;
        this.gmf = gmf;
        this.mc9 = mc9;
        this.rx4 = rx4;
    }
}
