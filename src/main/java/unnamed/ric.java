/*
 * Static factory building an i90 from cmf, pac, us4 and lx, in that order.
 */
package unnamed;

public class ric {
    public static i90 a(cmf cmf, pac pac, us4 us4, lx lx) {
        return new i90(cmf, pac, us4, lx);
    }
}
