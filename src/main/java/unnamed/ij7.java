/*
 * Static factory that builds a new tfc without arguments on every call.
 */
package unnamed;

public class ij7 {
    public static tfc a() {
        return new tfc();
    }
}
