/*
 * Holds a Context and a pac, which itself holds nine collaborators.
 */
package unnamed;

import android.content.Context;

public class udi {
    public final Context context;
    public final pac pac;

    public udi(Context context, pac pac) {
        this.context = context;
        this.pac = pac;
    }
}
