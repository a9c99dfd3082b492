/*
 * KeyValueStoreFactory subclass holding a Context; create() is a static shortcut for the
 * constructor and returns a new instance on every call.
 */
package unnamed;

import android.content.Context;

public class d5j extends KeyValueStoreFactory {
    public final Context context;

    public d5j(Context context) {
        this.context = context;
    }

    public static d5j create(Context context) {
        return new d5j(context);
    }
}
