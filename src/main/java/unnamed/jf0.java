/*
 * Stores its application and six collaborators in final fields. Only a62 comes wrapped in
 * dagger.Lazy: it is built on the first a62Lazy.get() and reused on later calls.
 */
package unnamed;

public class jf0 extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final azf azf;
    public final a9c a9c;
    public final y9i y9i;
    public final qd9 qd9;
    public final dagger.Lazy<a62> a62Lazy;
    public final pac pac;

    public jf0(android.app.Application application, azf azf, a9c a9c, y9i y9i, qd9 qd9, dagger.Lazy<a62> a62Lazy, pac pac) {
        this.application = application;
        this.azf = azf;
        this.a9c = a9c;
        this.y9i = y9i;
        this.qd9 = qd9;
        this.a62Lazy = a62Lazy;
        this.pac = pac;
    }
}
