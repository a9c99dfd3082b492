/*
 * Builds a new qs3 on each call, taking no arguments.
 */
package unnamed;

public class ofi {
    public static qs3 a() {
        return new qs3();
    }
}
