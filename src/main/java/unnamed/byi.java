package unnamed;

import android.content.Context;

public class byi implements yxi {
    public final Context p0;
    public final Object p1;
    public final azf p2;
    public final d5j p3;

    public byi(Context p0, Object p1, azf p2, d5j p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
