/*
 * Static factory that builds a us4 from gmf, qe9 and d2a, the order us4's constructor takes.
 */
package unnamed;

public class qic {
    public static us4 a(gmf gmf, qe9 qe9, d2a d2a) {
        return new us4(gmf, qe9, d2a);
    }
}
