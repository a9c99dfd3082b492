/*
 * Builds a new udi from the Context and pac on each call.
 */
package unnamed;

import android.content.Context;

public class ngi {
    public static udi a(Context context, pac pac) {
        return new udi(context, pac);
    }
}
