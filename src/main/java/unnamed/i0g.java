/*
 * View model that only stores its application and seventeen collaborators in final fields. Four of
 * them arrive as dagger.Lazy, so yxi, qa, wp5 and rx4 are not built until get() is first called on
 * them. All the others exist before construction finishes.
 */
package unnamed;

public class i0g extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final ia ia;
    public final bjd bjd;
    public final s s;
    public final j74 j74;
    public final y9i y9i;
    public final gwh gwh;
    public final a9c a9c;
    public final pac pac;
    public final zu3 zu3;
    public final azf azf;
    public final n1 n1;
    public final wn5 wn5;
    /**
     * jyf is built eagerly and already holds its own azf and rx4, so an rx4 exists even if rx4Lazy
     * is never read.
     */
    public final jyf jyf;
    /**
     * A dagger.Lazy builds its value on the first get() and returns that same value on later
     * calls, so holding one costs nothing until it is used.
     */
    public final dagger.Lazy<yxi> yxiLazy;
    public final dagger.Lazy<qa> qaLazy;
    public final dagger.Lazy<wp5> wp5Lazy;
    public final dagger.Lazy<rx4> rx4Lazy;

    public i0g(android.app.Application application, ia ia, bjd bjd, s s, j74 j74, y9i y9i, gwh gwh, a9c a9c, pac pac, zu3 zu3, azf azf, n1 n1, wn5 wn5, jyf jyf, dagger.Lazy<yxi> yxiLazy, dagger.Lazy<qa> qaLazy, dagger.Lazy<wp5> wp5Lazy, dagger.Lazy<rx4> rx4Lazy) {
        this.application = application;
        this.ia = ia;
        this.bjd = bjd;
        this.s = s;
        this.j74 = j74;
        this.y9i = y9i;
        this.gwh = gwh;
        this.a9c = a9c;
        this.pac = pac;
        this.zu3 = zu3;
        this.azf = azf;
        this.n1 = n1;
        this.wn5 = wn5;
        this.jyf = jyf;
        this.yxiLazy = yxiLazy;
        this.qaLazy = qaLazy;
        this.wp5Lazy = wp5Lazy;
        this.rx4Lazy = rx4Lazy;
    }
}
