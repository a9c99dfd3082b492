/*
 * Static factory: builds a new fq5 from a Context and an f8a.
 */
package unnamed;

import android.content.Context;

public class fgi {
    public static fq5 a(Context context, f8a f8a) {
        return new fq5(context, f8a);
    }
}
