/*
 * Holds gmf, azf, jyf and ku6 in public final fields set once by the constructor; it has no
 * methods.
 */
package unnamed;

public class u17 {
    public final gmf gmf;
    public final azf azf;
    public final jyf jyf;
    public final ku6 ku6;

    public u17(gmf gmf, azf azf, jyf jyf, ku6 ku6) {
        this.gmf = gmf;
        this.azf = azf;
        this.jyf = jyf;
        this.ku6 = ku6;
    }
}
