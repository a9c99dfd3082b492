/*
 * Holds a Context and five collaborators, cmf, rx4, j90, hdi and z1g, in public final fields set
 * once by the constructor; it has no methods, so all behaviour lies in the held objects.
 */
package unnamed;

import android.content.Context;

public class q90 {
    public final Context context;
    public final cmf cmf;
    public final rx4 rx4;
    public final j90 j90;
    public final hdi hdi;
    public final z1g z1g;

    public q90(Context context, cmf cmf, rx4 rx4, j90 j90, hdi hdi, z1g z1g) {
        this.context = context;
        this.cmf = cmf;
        this.rx4 = rx4;
        this.j90 = j90;
        this.hdi = hdi;
        this.z1g = z1g;
    }
}
