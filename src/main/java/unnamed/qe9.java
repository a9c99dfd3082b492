/*
 * Holds an Android Context; us4, u9j and sa2 each keep one qe9.
 */
package unnamed;

import android.content.Context;

public class qe9 {
    public final Context context;

    public qe9(Context context) {
        this.context = context;
    }
}
