/*
 * Holds a Context, lq5, hdi and z1g, plus a dagger.Lazy of zu3 so that zu3 is created only when
 * get() is first called.
 */
package unnamed;

import android.content.Context;

public class rq5 {
    public final Context context;
    public final lq5 lq5;
    public final hdi hdi;
    public final z1g z1g;
    public final dagger.Lazy<zu3> zu3Lazy;

    public rq5(Context context, lq5 lq5, hdi hdi, z1g z1g, dagger.Lazy<zu3> zu3Lazy) {
        this.context = context;
        this.lq5 = lq5;
        this.hdi = hdi;
        this.z1g = z1g;
        this.zu3Lazy = zu3Lazy;
    }
}
