/*
 * Keeps a Context and an rx4 given to its constructor in public final fields.
 */
package unnamed;

import android.content.Context;

public class g6f {
    public final Context context;
    public final rx4 rx4;

    public g6f(Context context, rx4 rx4) {
        this.context = context;
        this.rx4 = rx4;
    }
}
