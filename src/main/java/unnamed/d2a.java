/*
 * Holds the Context passed at construction; gj7 builds a new one per call.
 */
package unnamed;

import android.content.Context;

public class d2a {
    public final Context context;

    public d2a(Context context) {
        this.context = context;
    }
}
