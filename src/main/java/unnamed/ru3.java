/*
 * Static factory building an ag from a Context, kx, ao0, gf, g5j and lu3.
 */
package unnamed;

import android.content.Context;

public class ru3 {
    public static ag a(Context context, kx kx, ao0 ao0, gf gf, g5j g5j, lu3 lu3) {
        return new ag(context, kx, ao0, gf, g5j, lu3);
    }
}
