/*
 * Implements dp9 by keeping a bp9, such as a cp9, and a Context passed at construction.
 */
package unnamed;

import android.content.Context;

public class ep9 implements dp9 {
    public final bp9 bp9;
    public final Context context;

    public ep9(bp9 bp9, Context context) {
        this.bp9 = bp9;
        this.context = context;
    }
}
