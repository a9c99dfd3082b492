/*
 * Builds a new gmf around the given Context on each call.
 */
package unnamed;

import android.content.Context;

public class mj7 {
    public static gmf a(Context context) {
        return new gmf(context);
    }
}
