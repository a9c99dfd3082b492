/*
 * Static factory returning a new cq4 around the given Context each time it is called.
 */
package unnamed;

import android.content.Context;

public class dde {
    public static cq4 a(Context context) {
        return new cq4(context);
    }
}
