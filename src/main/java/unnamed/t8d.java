package unnamed;

import android.content.Context;
import com.daltatec.spoc.payments.internal.preloaded.db.PreloadedTransactionsDatabase;

public class t8d {
    public static PreloadedTransactionsDatabase a(q8d p0, Context p1) {
        return null;
    }
}
