/*
 * Holds the Context, an in7 and a gmf; unlike yy5, it takes in7 directly rather than through
 * dagger.Lazy.
 */
package unnamed;

import android.content.Context;

public class wy {
    public final Context context;
    public final in7 in7;
    public final gmf gmf;

    public wy(Context context, in7 in7, gmf gmf) {
        this.context = context;
        this.in7 = in7;
        this.gmf = gmf;
    }
}
