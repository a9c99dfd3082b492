/*
 * Holds a pv5, a gmf and a dagger.Lazy in7, which is resolved on its first get() and not when yy5
 * is built.
 */
package unnamed;

public class yy5 {
    public final pv5 pv5;
    public final gmf gmf;
    public final dagger.Lazy<in7> in7Lazy;

    public yy5(pv5 pv5, gmf gmf, dagger.Lazy<in7> in7Lazy) {
        this.pv5 = pv5;
        this.gmf = gmf;
        this.in7Lazy = in7Lazy;
    }
}
