/*
 * Keeps a final reference to the Context it was built with. hj7 creates it.
 */
package unnamed;

import android.content.Context;

public class i9c {
    public final Context context;

    public i9c(Context context) {
        this.context = context;
    }
}
