/*
 * Keeps a final gmf reference. Both ji4 and i0g take an ia.
 */
package unnamed;

public class ia {
    public final gmf gmf;

    public ia(gmf gmf) {
        this.gmf = gmf;
    }
}
