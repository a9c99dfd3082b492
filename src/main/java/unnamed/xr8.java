/*
 * Builds a new vr8, passing its four arguments through in the same order.
 */
package unnamed;

import android.content.Context;

public class xr8 {
    public static vr8 a(wr8 wr8, Context context, as8 as8, y9i y9i) {
        return new vr8(wr8, context, as8, y9i);
    }
}
