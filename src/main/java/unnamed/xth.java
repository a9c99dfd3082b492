package unnamed;

import com.daltatec.spoc.payments.internal.client.transactions.TransactionsDatabase;

public class xth {
    public static o8e a(wth p0, TransactionsDatabase p1) {
        return null;
    }
}
