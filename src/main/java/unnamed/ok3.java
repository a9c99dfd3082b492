/*
 * Returns the z10 that the DependencyModule singleton derives from the AppContainer.
 */
package unnamed;

public class ok3 {
    public static z10 a(AppContainer appContainer) {
        return DependencyModule.INSTANCE.appExecutors(appContainer);
    }
}
