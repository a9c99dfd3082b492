/*
 * Static factory that passes its five arguments into a new rq5, with zu3 still lazy.
 */
package unnamed;

import android.content.Context;

public class jgi {
    public static rq5 a(Context context, lq5 lq5, hdi hdi, z1g z1g, dagger.Lazy<zu3> zu3Lazy) {
        return new rq5(context, lq5, hdi, z1g, zu3Lazy);
    }
}
