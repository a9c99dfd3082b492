/*
 * Holds a Context, a cmf, an rx4 and a ut4; vm2 wraps one wp5 as its only field.
 */
package unnamed;

import android.content.Context;

public class wp5 {
    public final Context context;
    public final cmf cmf;
    public final rx4 rx4;
    public final ut4 ut4;

    public wp5(Context context, cmf cmf, rx4 rx4, ut4 ut4) {
        this.context = context;
        this.cmf = cmf;
        this.rx4 = rx4;
        this.ut4 = ut4;
    }
}
