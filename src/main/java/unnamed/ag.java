/*
 * Holds an Android Context and five other references in final fields set by the constructor. The
 * context is stored as it was given, so whichever Context the caller passes stays referenced for
 * as long as this object lives.
 */
package unnamed;

import android.content.Context;

public class ag {
    public final Context context;
    public final kx kx;
    public final ao0 ao0;
    public final gf gf;
    public final g5j g5j;
    public final lu3 lu3;

    public ag(Context context, kx kx, ao0 ao0, gf gf, g5j g5j, lu3 lu3) {
        this.context = context;
        this.kx = kx;
        this.ao0 = ao0;
        this.gf = gf;
        this.g5j = g5j;
        this.lu3 = lu3;
    }
}
