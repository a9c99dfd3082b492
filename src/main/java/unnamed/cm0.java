/*
 * ScreenLockManager subclass that keeps the Context and qsc it was constructed with in public
 * final fields.
 */
package unnamed;

import android.content.Context;

public class cm0 extends ScreenLockManager {
    public final Context context;
    public final qsc qsc;

    public cm0(Context context, qsc qsc) {
        this.context = context;
        this.qsc = qsc;
    }
}
