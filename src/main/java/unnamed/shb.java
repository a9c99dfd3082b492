/*
 * Static factory building a yx from a Context and a gmf.
 */
package unnamed;

import android.content.Context;

public class shb {
    public static yx a(Context context, gmf gmf) {
        return new yx(context, gmf);
    }
}
