/*
 * Holds only the Context passed to its constructor, in a public final field; dde builds it.
 */
package unnamed;

import android.content.Context;

public class cq4 {
    public final Context context;

    public cq4(Context context) {
        this.context = context;
    }
}
