/*
 * Static factory that builds an lx from a Context, in7, gmf and g48, in that order.
 */
package unnamed;

import android.content.Context;

public class qhb {
    public static lx a(Context context, in7 in7, gmf gmf, g48 g48) {
        return new lx(context, in7, gmf, g48);
    }
}
