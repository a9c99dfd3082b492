/*
 * Static factory returning a new d2a for the given Context.
 */
package unnamed;

import android.content.Context;

public class gj7 {
    public static d2a a(Context context) {
        return new d2a(context);
    }
}
