/*
 * Holds five references, p26, rx4, i6f, m1i and zvh, in final fields that the constructor sets
 * once.
 */
package unnamed;

public class cfe {
    public final p26 p26;
    public final rx4 rx4;
    public final i6f i6f;
    public final m1i m1i;
    public final zvh zvh;

    public cfe(p26 p26, rx4 rx4, i6f i6f, m1i m1i, zvh zvh) {
        this.p26 = p26;
        this.rx4 = rx4;
        this.i6f = i6f;
        this.m1i = m1i;
        this.zvh = zvh;
    }
}
