package unnamed;

import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;

public class qu3 {
    public static gf a(VivaRoomDatabase p0) {
        return null;
    }
}
