/*
 * Static factory that wraps the given Context in a new i9c on each call.
 */
package unnamed;

import android.content.Context;

public class hj7 {
    public static i9c a(Context context) {
        return new i9c(context);
    }
}
