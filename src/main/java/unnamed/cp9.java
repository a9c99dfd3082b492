/*
 * Implements bp9 by holding a cmf, an rx4 and an lx passed at construction.
 */
package unnamed;

public class cp9 implements bp9 {
    public final cmf cmf;
    public final rx4 rx4;
    public final lx lx;

    public cp9(cmf cmf, rx4 rx4, lx lx) {
        this.cmf = cmf;
        this.rx4 = rx4;
        this.lx = lx;
    }
}
