/*
 * Keeps an rx4, the gmf settings store and an azf in public final fields.
 */
package unnamed;

public class h2g {
    public final rx4 rx4;
    public final gmf gmf;
    public final azf azf;

    public h2g(rx4 rx4, gmf gmf, azf azf) {
        this.rx4 = rx4;
        this.gmf = gmf;
        this.azf = azf;
    }
}
