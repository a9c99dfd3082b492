/*
 * Static provider returning the Executor supplied by DependencyModule.INSTANCE.
 */
package unnamed;

import java.util.concurrent.Executor;

public class qk3 {
    public static Executor a() {
        return DependencyModule.INSTANCE.backgroundExecutor();
    }
}
