/*
 * Extends AppDependencies and holds nineteen collaborators in public final fields, each set once
 * by the constructor, so one object carries them all together. Every field is final, so a
 * different collaborator needs a new rph. n26 is the only one held lazily.
 */
package unnamed;

public class rph extends AppDependencies {
    public final rx4 rx4;
    public final vm2 vm2;
    public final zvh zvh;
    public final hcd hcd;
    public final df9 df9;
    public final ab0 ab0;
    public final hde hde;
    public final f9e f9e;
    public final x2d x2d;
    public final j74 j74;
    public final v2 v2;
    public final n1 n1;
    public final wn5 wn5;
    public final w8d w8d;
    public final g6f g6f;
    public final us4 us4;
    public final w1 w1;
    public final gmf gmf;
    /**
     * n26 is created only when get() is first called, and later calls return that same instance.
     */
    public final dagger.Lazy<n26> n26Lazy;

    public rph(rx4 rx4, vm2 vm2, zvh zvh, hcd hcd, df9 df9, ab0 ab0, hde hde, f9e f9e, x2d x2d, j74 j74, v2 v2, n1 n1, wn5 wn5, w8d w8d, g6f g6f, us4 us4, w1 w1, gmf gmf, dagger.Lazy<n26> n26Lazy) {
        this.rx4 = rx4;
        this.vm2 = vm2;
        this.zvh = zvh;
        this.hcd = hcd;
        this.df9 = df9;
        this.ab0 = ab0;
        this.hde = hde;
        this.f9e = f9e;
        this.x2d = x2d;
        this.j74 = j74;
        this.v2 = v2;
        this.n1 = n1;
        this.wn5 = wn5;
        this.w8d = w8d;
        this.g6f = g6f;
        this.us4 = us4;
        this.w1 = w1;
        this.gmf = gmf;
        this.n26Lazy = n26Lazy;
    }
}
