/*
 * Static factory returning a fresh z38, a class with no state, on each call.
 */
package unnamed;

public class wfi {
    public static z38 a() {
        return new z38();
    }
}
