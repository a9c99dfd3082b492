/*
 * Builds a new Room database object on each call; qu3 and tu3 read gf and ao0 from such a
 * database.
 */
package unnamed;

import android.content.Context;
import androidx.room.Room;
import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;

public class pu3 {
    public static VivaRoomDatabase a(Context context) {
        return Room.databaseBuilder(context, VivaRoomDatabase.class, "VivaRoomDatabase").build();
    }
}
