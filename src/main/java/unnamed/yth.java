/*
 * Builds a Room TransactionsDatabase backed by the file named "TransactionsDatabase"; each call
 * builds a separate instance, and xth takes an o8e from one.
 */
package unnamed;

import android.content.Context;
import androidx.room.Room;
import com.daltatec.spoc.payments.internal.client.transactions.TransactionsDatabase;

public class yth {
    public static TransactionsDatabase a(wth wth, Context context) {
        return Room.databaseBuilder(context, TransactionsDatabase.class, "TransactionsDatabase").build();
    }
}
