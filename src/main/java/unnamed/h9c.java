package unnamed;

import android.content.Context;

/**
 * Implements a9c, keeping only the Context passed to its constructor.
 */
public class h9c implements a9c {
    public final Context context;

    public h9c(Context context) {
        this.context = context;
    }
}
