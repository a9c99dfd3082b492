/*
 * Builds a new c04 around the given lx on each call.
 */
package unnamed;

public class oic {
    public static c04 a(lx lx) {
        return new c04(lx);
    }
}
