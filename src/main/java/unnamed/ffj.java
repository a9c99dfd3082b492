/*
 * Static accessor returning the abe that the given ZeroconfDatabase exposes via abe().
 */
package unnamed;

import com.daltatec.spoc.payments.internal.zeroconf.data.db.ZeroconfDatabase;

public class ffj {
    public static abe a(ZeroconfDatabase zeroconfDatabase) {
        return zeroconfDatabase.abe();
    }
}
