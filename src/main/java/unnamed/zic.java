/*
 * Builds a new pac from nine arguments; zu3 stays a dagger.Lazy that this call leaves unresolved.
 */
package unnamed;

import android.content.Context;

public class zic {
    public static pac a(Context context, rx4 rx4, cmf cmf, lx lx, gmf gmf, evc evc, qs4 qs4, dagger.Lazy<zu3> zu3Lazy, d2a d2a) {
        return new pac(context, rx4, cmf, lx, gmf, evc, qs4, zu3Lazy, d2a);
    }
}
