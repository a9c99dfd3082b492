/*
 * Wraps the Context; yk3 obtains one from DependencyModule's storage.
 */
package unnamed;

import android.content.Context;

public class zgb {
    public final Context context;

    public zgb(Context context) {
        this.context = context;
    }
}
