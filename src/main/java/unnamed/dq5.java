/*
 * Holds a Context and a pac in public final fields; egi constructs it.
 */
package unnamed;

import android.content.Context;

public class dq5 {
    public final Context context;
    public final pac pac;

    public dq5(Context context, pac pac) {
        this.context = context;
        this.pac = pac;
    }
}
