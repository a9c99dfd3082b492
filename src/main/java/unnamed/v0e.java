/*
 * Holds an Android Context in a public final field set by its constructor.
 */
package unnamed;

import android.content.Context;

public class v0e {
    public final Context context;

    public v0e(Context context) {
        this.context = context;
    }
}
