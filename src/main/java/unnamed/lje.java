/*
 * Static factory that wraps the given bje in a new at9 on each call.
 */
package unnamed;

public class lje {
    public static at9 a(bje bje) {
        return new at9(bje);
    }
}
