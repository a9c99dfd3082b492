/*
 * Implements the empty s interface and holds six collaborators, rx4, gmf, azf, zw, wn5 and cmf, in
 * public final fields set once by the constructor; it adds no methods.
 */
package unnamed;

public class t implements s {
    public final rx4 rx4;
    public final gmf gmf;
    public final azf azf;
    public final zw zw;
    public final wn5 wn5;
    public final cmf cmf;

    public t(rx4 rx4, gmf gmf, azf azf, zw zw, wn5 wn5, cmf cmf) {
        this.rx4 = rx4;
        this.gmf = gmf;
        this.azf = azf;
        this.zw = zw;
        this.wn5 = wn5;
        this.cmf = cmf;
    }
}
