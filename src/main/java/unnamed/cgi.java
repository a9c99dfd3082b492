/*
 * Builds a new up5 from a Context and an e04 on each call.
 */
package unnamed;

import android.content.Context;

public class cgi {
    public static up5 a(Context context, e04 e04) {
        return new up5(context, e04);
    }
}
