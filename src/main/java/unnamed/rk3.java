/*
 * Static provider returning the CoreConfig supplied by DependencyModule.INSTANCE.configuration().
 */
package unnamed;

public class rk3 {
    public static CoreConfig a() {
        return DependencyModule.INSTANCE.configuration();
    }
}
