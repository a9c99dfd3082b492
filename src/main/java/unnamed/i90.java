/*
 * Keeps final references to a cmf, a pac, a us4 and an lx. j90 takes one of these.
 */
package unnamed;

public class i90 {
    public final cmf cmf;
    public final pac pac;
    public final us4 us4;
    public final lx lx;

    public i90(cmf cmf, pac pac, us4 us4, lx lx) {
        this.cmf = cmf;
        this.pac = pac;
        this.us4 = us4;
        this.lx = lx;
    }
}
