package unnamed;

import android.content.Context;

public class byi implements yxi {
    public final Context context;
    public final Object object;
    public final azf azf;
    public final d5j d5j;

    public byi(Context context, Object object, azf azf, d5j d5j) {
        this.context = context;
        this.object = object;
        this.azf = azf;
        this.d5j = d5j;
    }
}
