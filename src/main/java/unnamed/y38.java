/*
 * Holds a k38, an azf and a gmf, each final after construction.
 */
package unnamed;

public class y38 {
    public final k38 k38;
    public final azf azf;
    public final gmf gmf;

    public y38(k38 k38, azf azf, gmf gmf) {
        this.k38 = k38;
        this.azf = azf;
        this.gmf = gmf;
    }
}
