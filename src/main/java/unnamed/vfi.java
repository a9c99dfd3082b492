/*
 * Static factory returning a new d17, built with no arguments.
 */
package unnamed;

public class vfi {
    public static d17 a() {
        return new d17();
    }
}
