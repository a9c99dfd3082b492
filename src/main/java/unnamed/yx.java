/*
 * Holds the Context and a gmf, both final after construction.
 */
package unnamed;

import android.content.Context;

public class yx {
    public final Context context;
    public final gmf gmf;

    public yx(Context context, gmf gmf) {
        this.context = context;
        this.gmf = gmf;
    }
}
