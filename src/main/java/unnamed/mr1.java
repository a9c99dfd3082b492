/*
 * Builds a new unf around the given or1 on each call.
 */
package unnamed;

public class mr1 {
    public static unf a(or1 or1) {
        return new unf(or1);
    }
}
