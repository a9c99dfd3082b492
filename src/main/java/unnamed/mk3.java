/*
 * Obtains the AppContainer from the DependencyModule singleton, so the result is whatever that
 * object supplies.
 */
package unnamed;

public class mk3 {
    public static AppContainer a() {
        return DependencyModule.INSTANCE.appContainer();
    }
}
