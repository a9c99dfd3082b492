/*
 * Static factory returning a new hs6, built with no arguments.
 */
package unnamed;

public class uui {
    public static hs6 a() {
        return new hs6();
    }
}
