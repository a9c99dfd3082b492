/*
 * Returns the zdb that DependencyModule.INSTANCE.connectivityMonitor builds for the Context.
 */
package unnamed;

import android.content.Context;

public class xk3 {
    public static zdb a(Context context) {
        return DependencyModule.INSTANCE.connectivityMonitor(context);
    }
}
