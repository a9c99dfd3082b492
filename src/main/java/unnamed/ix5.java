/*
 * Builds a pv5 from the Context alone and never reads the gx5 argument.
 */
package unnamed;

import android.content.Context;

public class ix5 {
    public static pv5 a(gx5 gx5, Context context) {
        return new pv5(context);
    }
}
