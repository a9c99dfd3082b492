package unnamed;

import android.content.Context;
import com.daltatec.spoc.payments.internal.client.transactions.TransactionsDatabase;

public class yth {
    public static TransactionsDatabase a(wth p0, Context p1) {
        return null;
    }
}
