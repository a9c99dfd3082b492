/*
 * Obtains the default rx4 from the DependencyModule singleton, so the result is whatever that
 * object supplies.
 */
package unnamed;

public class nk3 {
    public static rx4 a() {
        return DependencyModule.INSTANCE.defaultScope();
    }
}
