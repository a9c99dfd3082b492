/*
 * Builds a new a04 on each call, taking no arguments.
 */
package unnamed;

public class nic {
    public static a04 a() {
        return new a04();
    }
}
