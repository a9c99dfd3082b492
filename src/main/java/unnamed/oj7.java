/*
 * Builds a new u9j from the Context and five collaborators on each call.
 */
package unnamed;

import android.content.Context;

public class oj7 {
    public static u9j a(Context context, gmf gmf, d2a d2a, qe9 qe9, i9c i9c, qsc qsc) {
        return new u9j(context, gmf, d2a, qe9, i9c, qsc);
    }
}
