/*
 * Static provider returning the ao0 exposed by the given Room database's ao0() method.
 */
package unnamed;

import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;

public class tu3 {
    public static ao0 a(VivaRoomDatabase vivaRoomDatabase) {
        return vivaRoomDatabase.ao0();
    }
}
