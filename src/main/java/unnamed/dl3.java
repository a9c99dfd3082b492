/*
 * Static accessor returning the d5j that DependencyModule.INSTANCE.keyValueStore gives for the
 * Context passed in.
 */
package unnamed;

import android.content.Context;

public class dl3 {
    public static d5j a(Context context) {
        return DependencyModule.INSTANCE.keyValueStore(context);
    }
}
