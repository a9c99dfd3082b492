/*
 * Holds nine references in final fields that the constructor sets once, among them an Android
 * Handler and an Executor.
 */
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

public class ba7 {
    public final rph rph;
    public final Handler handler;
    public final i9c i9c;
    public final qe9 qe9;
    public final gmf gmf;
    /**
     * Any Executor fits here. Whether its tasks run on a background thread depends on the
     * implementation that is passed in.
     */
    public final Executor executor;
    public final azf azf;
    public final ia ia;
    public final xq5 xq5;

    public ba7(rph rph, Handler handler, i9c i9c, qe9 qe9, gmf gmf, Executor executor, azf azf, ia ia, xq5 xq5) {
        this.rph = rph;
        this.handler = handler;
        this.i9c = i9c;
        this.qe9 = qe9;
        this.gmf = gmf;
        this.executor = executor;
        this.azf = azf;
        this.ia = ia;
        this.xq5 = xq5;
    }
}
