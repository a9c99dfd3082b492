/*
 * Static factory building a wy from a Context, an in7 and a gmf.
 */
package unnamed;

import android.content.Context;

public class uhb {
    public static wy a(Context context, in7 in7, gmf gmf) {
        return new wy(context, in7, gmf);
    }
}
