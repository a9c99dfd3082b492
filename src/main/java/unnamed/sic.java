/*
 * Static factory building a tt4 from a us4 and an lx.
 */
package unnamed;

public class sic {
    public static tt4 a(us4 us4, lx lx) {
        return new tt4(us4, lx);
    }
}
