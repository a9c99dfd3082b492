/*
 * Static provider returning the CoroutineDispatcher supplied by DependencyModule.INSTANCE.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public class uk3 {
    public static CoroutineDispatcher a() {
        return DependencyModule.INSTANCE.ioDispatcher();
    }
}
