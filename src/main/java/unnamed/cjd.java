/*
 * Implements bjd by holding the Context, mc9 and rx4 given at construction in public final fields.
 */
package unnamed;

import android.content.Context;

public class cjd implements bjd {
    public final Context context;
    public final mc9 mc9;
    public final rx4 rx4;

    public cjd(Context context, mc9 mc9, rx4 rx4) {
        this.context = context;
        this.mc9 = mc9;
        this.rx4 = rx4;
    }
}
