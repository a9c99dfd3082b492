/*
 * Static factory building a uq5 around the given mz.
 */
package unnamed;

public class sfi {
    public static uq5 a(mz mz) {
        return new uq5(mz);
    }
}
