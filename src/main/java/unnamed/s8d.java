package unnamed;

import com.daltatec.spoc.payments.internal.preloaded.db.PreloadedTransactionsDatabase;

public class s8d {
    public static y7d a(q8d p0, PreloadedTransactionsDatabase p1) {
        return null;
    }
}
