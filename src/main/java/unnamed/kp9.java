/*
 * Implements jp9 and keeps final references to a cmf, an rx4 and an lx.
 */
package unnamed;

public class kp9 implements jp9 {
    public final cmf cmf;
    public final rx4 rx4;
    public final lx lx;

    public kp9(cmf cmf, rx4 rx4, lx lx) {
        this.cmf = cmf;
        this.rx4 = rx4;
        this.lx = lx;
    }
}
