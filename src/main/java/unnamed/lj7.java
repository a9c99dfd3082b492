/*
 * Static factory that passes its six arguments, in order, into a new hwd.
 */
package unnamed;

import android.content.Context;

public class lj7 {
    public static hwd a(Context context, gmf gmf, d2a d2a, qe9 qe9, i9c i9c, qsc qsc) {
        return new hwd(context, gmf, d2a, qe9, i9c, qsc);
    }
}
