/*
 * Builds a new a6c around the given bje on each call; nje builds a bje.
 */
package unnamed;

public class mje {
    public static a6c a(bje bje) {
        return new a6c(bje);
    }
}
