/*
 * Holds a gmf and an azf, both final after construction.
 */
package unnamed;

public class x2d {
    public final gmf gmf;
    public final azf azf;

    public x2d(gmf gmf, azf azf) {
        this.gmf = gmf;
        this.azf = azf;
    }
}
