/*
 * Builds a Room database file named "P2PDatabase" for the given context. Each call creates a new
 * builder and a new database instance.
 */
package unnamed;

import android.content.Context;
import androidx.room.Room;
import com.daltatec.spoc.payapp.p2p.data.local.P2PDatabase;

public class a5c {
    public static P2PDatabase a(Context context) {
        return Room.databaseBuilder(context, P2PDatabase.class, "P2PDatabase").build();
    }
}
