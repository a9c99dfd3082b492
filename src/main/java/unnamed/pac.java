/*
 * Holds nine collaborators, among them a Context, in public final fields that the constructor sets
 * once. It has no behaviour of its own: ric.a passes an instance into i90, and udi keeps one
 * beside a Context.
 */
package unnamed;

import android.content.Context;

public class pac {
    public final Context context;
    public final rx4 rx4;
    public final cmf cmf;
    public final lx lx;
    public final gmf gmf;
    public final evc evc;
    public final qs4 qs4;
    /**
     * zu3 is wrapped in dagger.Lazy, so it is created only at the first get(), and later calls
     * return that same instance.
     */
    public final dagger.Lazy<zu3> zu3Lazy;
    public final d2a d2a;

    public pac(Context context, rx4 rx4, cmf cmf, lx lx, gmf gmf, evc evc, qs4 qs4, dagger.Lazy<zu3> zu3Lazy, d2a d2a) {
        this.context = context;
        this.rx4 = rx4;
        this.cmf = cmf;
        this.lx = lx;
        this.gmf = gmf;
        this.evc = evc;
        this.qs4 = qs4;
        this.zu3Lazy = zu3Lazy;
        this.d2a = d2a;
    }
}
