/*
 * Returns the zgb that DependencyModule.INSTANCE.storage builds from the Context.
 */
package unnamed;

import android.content.Context;

public class yk3 {
    public static zgb a(Context context) {
        return DependencyModule.INSTANCE.storage(context);
    }
}
