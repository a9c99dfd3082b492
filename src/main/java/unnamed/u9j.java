/*
 * Holds a Context and five collaborators, among them qe9 and the device-state store qsc, in public
 * final fields set once by the constructor; it has no methods.
 */
package unnamed;

import android.content.Context;

public class u9j {
    public final Context context;
    public final gmf gmf;
    public final d2a d2a;
    public final qe9 qe9;
    public final i9c i9c;
    public final qsc qsc;

    public u9j(Context context, gmf gmf, d2a d2a, qe9 qe9, i9c i9c, qsc qsc) {
        this.context = context;
        this.gmf = gmf;
        this.d2a = d2a;
        this.qe9 = qe9;
        this.i9c = i9c;
        this.qsc = qsc;
    }
}
