/*
 * Static factory that wraps the given Context in a new cmf on each call.
 */
package unnamed;

import android.content.Context;

public class jjc {
    public static cmf a(Context context) {
        return new cmf(context);
    }
}
