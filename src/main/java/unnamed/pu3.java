package unnamed;

import android.content.Context;
import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;

public class pu3 {
    public static VivaRoomDatabase a(Context p0) {
        return null;
    }
}
