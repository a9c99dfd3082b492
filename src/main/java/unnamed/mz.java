/*
 * Holds rx4, lx, nm7 and gmf fixed at construction; the nm7 hands out the kits.
 */
package unnamed;

public class mz {
    public final rx4 rx4;
    public final lx lx;
    public final nm7 nm7;
    public final gmf gmf;

    public mz(rx4 rx4, lx lx, nm7 nm7, gmf gmf) {
        this.rx4 = rx4;
        this.lx = lx;
        this.nm7 = nm7;
        this.gmf = gmf;
    }
}
