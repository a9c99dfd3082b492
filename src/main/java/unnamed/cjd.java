package unnamed;

import android.content.Context;

public class cjd implements bjd {
    public final Context p0;
    public final mc9 p1;
    public final rx4 p2;

    public cjd(Context p0, mc9 p1, rx4 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
