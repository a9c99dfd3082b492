/*
 * Keeps final references to a Context, an in7, a gmf and a g48. i90, kp9 and the mz built by kic
 * each take an lx.
 */
package unnamed;

import android.content.Context;

public class lx {
    public final Context context;
    public final in7 in7;
    public final gmf gmf;
    public final g48 g48;

    public lx(Context context, in7 in7, gmf gmf, g48 g48) {
        this.context = context;
        this.in7 = in7;
        this.gmf = gmf;
        this.g48 = g48;
    }
}
