/*
 * Holds an Android Context in a public final field set by its constructor.
 */
package unnamed;

import android.content.Context;

public class pv5 {
    public final Context context;

    public pv5(Context context) {
        this.context = context;
    }
}
