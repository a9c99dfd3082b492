package unnamed;

import com.daltatec.spoc.payments.internal.preloaded.db.PreloadedTransactionsDatabase;

public class r8d {
    public static e7d a(q8d p0, PreloadedTransactionsDatabase p1) {
        return null;
    }
}
