/*
 * Extends DeviceStateStore, passing the Context up to it and also keeping it in its own field.
 */
package unnamed;

import android.content.Context;

public class qsc extends DeviceStateStore {
    public final Context context;

    public qsc(Context context) {
        super(context);
        this.context = context;
    }
}
