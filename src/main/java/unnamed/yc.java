/*
 * Static factory returning a new yu5, a class with no state, on each call.
 */
package unnamed;

public class yc {
    public static yu5 a() {
        return new yu5();
    }
}
