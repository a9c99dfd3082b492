/*
 * Static accessor returning the vs4 that the given ZeroconfDatabase exposes through its vs4()
 * method.
 */
package unnamed;

import com.daltatec.spoc.payments.internal.zeroconf.data.db.ZeroconfDatabase;

public class efj {
    public static vs4 a(ZeroconfDatabase zeroconfDatabase) {
        return zeroconfDatabase.vs4();
    }
}
