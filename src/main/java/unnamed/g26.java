/*
 * Static factory that builds, for the given Context, a Room database of class
 * FiscalisationDatabase stored under the name "FiscalisationDatabase"; f26 reads i16 from such a
 * database.
 */
package unnamed;

import android.content.Context;
import androidx.room.Room;
import com.daltatec.spoc.payments.internal.fiscalisation.db.FiscalisationDatabase;

public class g26 {
    public static FiscalisationDatabase a(e26 e26, Context context) {
        // Each call makes a new builder and a new database object, so callers that need one shared
        // database must keep the returned instance.
        return Room.databaseBuilder(context, FiscalisationDatabase.class, "FiscalisationDatabase").build();
    }
}
