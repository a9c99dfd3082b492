/*
 * Returns the o8e that the given TransactionsDatabase exposes, so each o8e comes from that
 * particular database instance.
 */
package unnamed;

import com.daltatec.spoc.payments.internal.client.transactions.TransactionsDatabase;

public class xth {
    public static o8e a(wth wth, TransactionsDatabase transactionsDatabase) {
        return transactionsDatabase.o8e();
    }
}
