/*
 * Static factory that wraps the given pac in a new lq5 on each call.
 */
package unnamed;

public class hgi {
    public static lq5 a(pac pac) {
        return new lq5(pac);
    }
}
