/*
 * Static factory returning a new cm0 from the given Context and qsc.
 */
package unnamed;

import android.content.Context;

public class fm0 {
    public static cm0 a(Context context, qsc qsc) {
        return new cm0(context, qsc);
    }
}
