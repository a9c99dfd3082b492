/*
 * Wraps only a Context, set once; zej keeps an xw4 among its dependencies.
 */
package unnamed;

import android.content.Context;

public class xw4 {
    public final Context context;

    public xw4(Context context) {
        this.context = context;
    }
}
