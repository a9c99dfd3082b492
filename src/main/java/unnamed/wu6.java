/*
 * Holds an lp9 and a gmf, both final after construction.
 */
package unnamed;

public class wu6 {
    public final lp9 lp9;
    public final gmf gmf;

    public wu6(lp9 lp9, gmf gmf) {
        this.lp9 = lp9;
        this.gmf = gmf;
    }
}
