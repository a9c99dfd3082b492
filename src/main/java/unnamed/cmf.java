/*
 * EventLogger subclass holding the Context passed to its constructor in a public final field.
 */
package unnamed;

import android.content.Context;

public class cmf extends EventLogger {
    public final Context context;

    public cmf(Context context) {
        this.context = context;
    }
}
