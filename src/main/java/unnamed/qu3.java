/*
 * Static provider returning the gf that the given Room database's gf() method exposes.
 */
package unnamed;

import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;

public class qu3 {
    public static gf a(VivaRoomDatabase vivaRoomDatabase) {
        return vivaRoomDatabase.gf();
    }
}
