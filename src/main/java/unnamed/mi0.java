/*
 * Pairs an Android Context with rx4 in final fields; mic builds it.
 */
package unnamed;

import android.content.Context;

public class mi0 {
    public final Context context;
    public final rx4 rx4;

    public mi0(Context context, rx4 rx4) {
        this.context = context;
        this.rx4 = rx4;
    }
}
