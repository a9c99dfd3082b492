/*
 * Static factory that passes an rx4, a gmf and an azf into a new h2g.
 */
package unnamed;

public class lgi {
    public static h2g a(rx4 rx4, gmf gmf, azf azf) {
        return new h2g(rx4, gmf, azf);
    }
}
