/*
 * Static provider returning the y7d exposed by the preloaded-transactions Room database's y7d()
 * method.
 */
package unnamed;

import com.daltatec.spoc.payments.internal.preloaded.db.PreloadedTransactionsDatabase;

public class s8d {
    public static y7d a(q8d q8d, PreloadedTransactionsDatabase preloadedTransactionsDatabase) {
        return preloadedTransactionsDatabase.y7d();
    }
}
