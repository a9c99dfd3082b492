package unnamed;

import android.content.Context;
import com.daltatec.spoc.payments.internal.zeroconf.data.db.ZeroconfDatabase;

public class gfj {
    public static ZeroconfDatabase a(Context p0) {
        return null;
    }
}
