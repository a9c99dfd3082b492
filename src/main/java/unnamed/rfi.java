/*
 * Static factory building an rp5 around the given mz.
 */
package unnamed;

public class rfi {
    public static rp5 a(mz mz) {
        return new rp5(mz);
    }
}
