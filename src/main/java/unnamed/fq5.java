/*
 * Holds a Context and an f8a in public final fields; fgi is the static factory that builds it.
 */
package unnamed;

import android.content.Context;

public class fq5 {
    public final Context context;
    public final f8a f8a;

    public fq5(Context context, f8a f8a) {
        this.context = context;
        this.f8a = f8a;
    }
}
