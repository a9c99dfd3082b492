/*
 * ViewModel holding the Application, a44, cmf, y9i and zfi; p0e marks it as a view model.
 */
package unnamed;

public class o0e extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final a44 a44;
    public final cmf cmf;
    /**
     * Typed Object, so a reader must cast it before using any member.
     */
    public final Object zfi;
    public final y9i y9i;

    public o0e(android.app.Application application, a44 a44, cmf cmf, Object zfi, y9i y9i) {
        this.application = application;
        this.a44 = a44;
        this.cmf = cmf;
        this.zfi = zfi;
        this.y9i = y9i;
    }
}
