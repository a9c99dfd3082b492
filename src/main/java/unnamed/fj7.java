/*
 * Static factory returning a new qe9 built on the given Context.
 */
package unnamed;

import android.content.Context;

public class fj7 {
    public static qe9 a(Context context) {
        return new qe9(context);
    }
}
