package unnamed;

import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;

public class tu3 {
    public static ao0 a(VivaRoomDatabase p0) {
        return null;
    }
}
