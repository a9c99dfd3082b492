/*
 * Static factory that passes an rx4, an lx, an nm7 and a gmf into a new mz.
 */
package unnamed;

public class kic {
    public static mz a(rx4 rx4, lx lx, nm7 nm7, gmf gmf) {
        return new mz(rx4, lx, nm7, gmf);
    }
}
