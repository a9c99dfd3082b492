/*
 * Bundles rx4, the gmf settings store, a04 and c04 into public final fields set by its one
 * constructor.
 */
package unnamed;

public class e04 {
    public final rx4 rx4;
    public final gmf gmf;
    public final a04 a04;
    public final c04 c04;

    public e04(rx4 rx4, gmf gmf, a04 a04, c04 c04) {
        this.rx4 = rx4;
        this.gmf = gmf;
        this.a04 = a04;
        this.c04 = c04;
    }
}
