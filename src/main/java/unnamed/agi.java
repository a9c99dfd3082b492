/*
 * Builds a new q90 on each call, passing the context and the five other arguments in the same
 * order.
 */
package unnamed;

import android.content.Context;

public class agi {
    public static q90 a(Context context, cmf cmf, rx4 rx4, j90 j90, hdi hdi, z1g z1g) {
        return new q90(context, cmf, rx4, j90, hdi, z1g);
    }
}
