/*
 * Builds a new v0e from the given Context on each call.
 */
package unnamed;

import android.content.Context;

public class x0e {
    public static v0e a(w0e w0e, Context context) {
        return new v0e(context);
    }
}
