/*
 * Returns the kl7 that DependencyModule.INSTANCE.sessionDataSource builds from the Context.
 */
package unnamed;

import android.content.Context;

public class wk3 {
    public static kl7 a(Context context) {
        return DependencyModule.INSTANCE.sessionDataSource(context);
    }
}
