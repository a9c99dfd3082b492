/*
 * Static factory returning a new dq5 built from the given Context and pac.
 */
package unnamed;

import android.content.Context;

public class egi {
    public static dq5 a(Context context, pac pac) {
        return new dq5(context, pac);
    }
}
