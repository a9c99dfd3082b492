/*
 * Builds a new azf on each call, taking no arguments.
 */
package unnamed;

public class nj7 {
    public static azf a() {
        return new azf();
    }
}
