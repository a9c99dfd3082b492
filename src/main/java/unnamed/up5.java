/*
 * Holds a Context and an e04, the type that pic builds from rx4, gmf, a04 and c04.
 */
package unnamed;

import android.content.Context;

public class up5 {
    public final Context context;
    public final e04 e04;

    public up5(Context context, e04 e04) {
        this.context = context;
        this.e04 = e04;
    }
}
