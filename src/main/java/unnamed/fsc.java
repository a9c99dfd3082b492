/*
 * AndroidX ViewModel keeping the Application and a y9i passed to its constructor in public final
 * fields.
 */
package unnamed;

public class fsc extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final y9i y9i;

    public fsc(android.app.Application application, y9i y9i) {
        this.application = application;
        this.y9i = y9i;
    }
}
