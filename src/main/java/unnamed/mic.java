/*
 * Builds a new mi0 from the Context and rx4 on each call.
 */
package unnamed;

import android.content.Context;

public class mic {
    public static mi0 a(Context context, rx4 rx4) {
        return new mi0(context, rx4);
    }
}
