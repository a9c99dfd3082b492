/*
 * Static factory building, for the given Context, a Room database of class ZeroconfDatabase stored
 * under the name "ZeroconfDatabase"; each call builds a new instance, and efj and ffj read vs4 and
 * abe from it.
 */
package unnamed;

import android.content.Context;
import androidx.room.Room;
import com.daltatec.spoc.payments.internal.zeroconf.data.db.ZeroconfDatabase;

public class gfj {
    public static ZeroconfDatabase a(Context context) {
        return Room.databaseBuilder(context, ZeroconfDatabase.class, "ZeroconfDatabase").build();
    }
}
