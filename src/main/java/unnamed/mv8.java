/*
 * Builds a new fv8 around the given b5c on each call; o0c reaches one lazily.
 */
package unnamed;

public class mv8 {
    public static fv8 a(b5c b5c) {
        return new fv8(b5c);
    }
}
