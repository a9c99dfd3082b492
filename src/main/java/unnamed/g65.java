/*
 * Holds a cmf, an lx, a wy and an rx4 in public final fields; f75 wraps one g65.
 */
package unnamed;

public class g65 {
    public final cmf cmf;
    public final lx lx;
    public final wy wy;
    public final rx4 rx4;

    public g65(cmf cmf, lx lx, wy wy, rx4 rx4) {
        this.cmf = cmf;
        this.lx = lx;
        this.wy = wy;
        this.rx4 = rx4;
    }
}
