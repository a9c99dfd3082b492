/*
 * Holds a jye and a gmf, both final after construction.
 */
package unnamed;

public class zu6 {
    public final jye jye;
    public final gmf gmf;

    public zu6(jye jye, gmf gmf) {
        this.jye = jye;
        this.gmf = gmf;
    }
}
