/*
 * Static factory building a g65 from cmf, lx, wy and rx4, in that order.
 */
package unnamed;

public class s65 {
    public static g65 a(cmf cmf, lx lx, wy wy, rx4 rx4) {
        return new g65(cmf, lx, wy, rx4);
    }
}
