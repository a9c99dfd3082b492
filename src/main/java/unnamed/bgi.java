/*
 * Builds a new hf5 around the given mi0 on each call.
 */
package unnamed;

public class bgi {
    public static hf5 a(mi0 mi0) {
        return new hf5(mi0);
    }
}
