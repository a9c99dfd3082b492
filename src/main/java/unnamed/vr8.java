/*
 * A ResetHelper subclass carrying a wr8, the Context, an as8 and a y9i; xr8 builds it by passing
 * its arguments straight through.
 */
package unnamed;

import android.content.Context;

public class vr8 extends ResetHelper {
    public final wr8 wr8;
    public final Context context;
    public final as8 as8;
    public final y9i y9i;

    public vr8(wr8 wr8, Context context, as8 as8, y9i y9i) {
        this.wr8 = wr8;
        this.context = context;
        this.as8 = as8;
        this.y9i = y9i;
    }
}
