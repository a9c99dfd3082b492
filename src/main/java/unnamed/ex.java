/*
 * Keeps a Context and the gmf settings store passed to its constructor in public final fields.
 */
package unnamed;

import android.content.Context;

public class ex {
    public final Context context;
    public final gmf gmf;

    public ex(Context context, gmf gmf) {
        this.context = context;
        this.gmf = gmf;
    }
}
