/*
 * Static factory that wraps the given or1 in a new vt6 on each call.
 */
package unnamed;

public class lr1 {
    public static vt6 a(or1 or1) {
        return new vt6(or1);
    }
}
