/*
 * Builds a new as8 from a wr8, an azf and a suc.
 */
package unnamed;

public class yr8 {
    public static as8 a(wr8 wr8, azf azf, suc suc) {
        return new as8(wr8, azf, suc);
    }
}
