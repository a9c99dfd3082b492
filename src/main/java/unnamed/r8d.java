/*
 * Static provider returning the e7d exposed by the preloaded-transactions Room database's e7d()
 * method.
 */
package unnamed;

import com.daltatec.spoc.payments.internal.preloaded.db.PreloadedTransactionsDatabase;

public class r8d {
    public static e7d a(q8d q8d, PreloadedTransactionsDatabase preloadedTransactionsDatabase) {
        return preloadedTransactionsDatabase.e7d();
    }
}
