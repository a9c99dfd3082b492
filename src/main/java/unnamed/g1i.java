/*
 * Holds rph, p26, rx4, cmf and m1i references in public final fields, all set by its one
 * constructor.
 */
package unnamed;

public class g1i {
    public final rph rph;
    public final p26 p26;
    public final rx4 rx4;
    public final cmf cmf;
    public final m1i m1i;

    public g1i(rph rph, p26 p26, rx4 rx4, cmf cmf, m1i m1i) {
        this.rph = rph;
        this.p26 = p26;
        this.rx4 = rx4;
        this.cmf = cmf;
        this.m1i = m1i;
    }
}
