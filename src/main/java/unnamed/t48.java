/*
 * Static factory returning a new n48, built with no arguments.
 */
package unnamed;

public class t48 {
    public static n48 a(r48 r48) {
        return new n48();
    }
}
