/*
 * Holds gmf, qe9 and d2a; qic builds it, and ric, sic and tic pass it on.
 */
package unnamed;

public class us4 {
    public final gmf gmf;
    public final qe9 qe9;
    public final d2a d2a;

    public us4(gmf gmf, qe9 qe9, d2a d2a) {
        this.gmf = gmf;
        this.qe9 = qe9;
        this.d2a = d2a;
    }
}
