/*
 * Holds a us4 and an lx; sic builds it and ut4 keeps one.
 */
package unnamed;

public class tt4 {
    public final us4 us4;
    public final lx lx;

    public tt4(us4 us4, lx lx) {
        this.us4 = us4;
        this.lx = lx;
    }
}
