/*
 * Static accessor returning the android.os.Handler that DependencyModule.INSTANCE.mainHandler()
 * provides.
 */
package unnamed;

import android.os.Handler;

public class fl3 {
    public static Handler a() {
        return DependencyModule.INSTANCE.mainHandler();
    }
}
