/*
 * Static factory that wraps the given Context in a new qsc on each call.
 */
package unnamed;

import android.content.Context;

public class jj7 {
    public static qsc a(Context context) {
        return new qsc(context);
    }
}
