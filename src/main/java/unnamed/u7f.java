/*
 * Holds an rx4, an lx and a gmf in public final fields set by its constructor.
 */
package unnamed;

public class u7f {
    public final rx4 rx4;
    public final lx lx;
    public final gmf gmf;

    public u7f(rx4 rx4, lx lx, gmf gmf) {
        this.rx4 = rx4;
        this.lx = lx;
        this.gmf = gmf;
    }
}
