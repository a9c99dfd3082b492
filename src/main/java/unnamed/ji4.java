package unnamed;

import android.content.Context;

public class ji4 extends PaymentRouter {
    public final Context context;
    public final ia ia;

    public ji4(Context context, ia ia) {
        this.context = context;
        this.ia = ia;
    }
}
