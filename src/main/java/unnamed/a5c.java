package unnamed;

import android.content.Context;
import com.daltatec.spoc.payapp.p2p.data.local.P2PDatabase;

public class a5c {
    public static P2PDatabase a(Context p0) {
        return null;
    }
}
