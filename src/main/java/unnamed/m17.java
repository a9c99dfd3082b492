/*
 * Keeps final references to the ku6, the jyf and the gmf given at construction.
 */
package unnamed;

public class m17 {
    public final ku6 ku6;
    public final jyf jyf;
    public final gmf gmf;

    public m17(ku6 ku6, jyf jyf, gmf gmf) {
        this.ku6 = ku6;
        this.jyf = jyf;
        this.gmf = gmf;
    }
}
