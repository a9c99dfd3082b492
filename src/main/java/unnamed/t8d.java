/*
 * Builds a new preloaded-transactions Room database object on each call; r8d and s8d read e7d and
 * y7d from such a database.
 */
package unnamed;

import android.content.Context;
import androidx.room.Room;
import com.daltatec.spoc.payments.internal.preloaded.db.PreloadedTransactionsDatabase;

public class t8d {
    public static PreloadedTransactionsDatabase a(q8d q8d, Context context) {
        return Room.databaseBuilder(context, PreloadedTransactionsDatabase.class, "PreloadedTransactionsDatabase").build();
    }
}
