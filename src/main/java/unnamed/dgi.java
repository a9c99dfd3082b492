/*
 * Static factory: forwards a Context, cmf, rx4 and ut4 to a new wp5.
 */
package unnamed;

import android.content.Context;

public class dgi {
    public static wp5 a(Context context, cmf cmf, rx4 rx4, ut4 ut4) {
        return new wp5(context, cmf, rx4, ut4);
    }
}
