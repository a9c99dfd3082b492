/*
 * Returns a new da4 on every call, so no instance is shared between callers.
 */
package unnamed;

public class ad {
    public static da4 a() {
        return new da4();
    }
}
