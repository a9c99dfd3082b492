/*
 * Static factory returning a new ji4 for the given Context and ia.
 */
package unnamed;

import android.content.Context;

public class ejc {
    public static ji4 a(Context context, ia ia) {
        return new ji4(context, ia);
    }
}
