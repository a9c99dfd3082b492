/*
 * Builds a new ex from the Context and gmf on each call.
 */
package unnamed;

import android.content.Context;

public class ohb {
    public static ex a(Context context, gmf gmf) {
        return new ex(context, gmf);
    }
}
