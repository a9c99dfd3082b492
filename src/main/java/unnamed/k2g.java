/*
 * View model that stores only its application and a y9i, both in final fields.
 */
package unnamed;

public class k2g extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final y9i y9i;

    public k2g(android.app.Application application, y9i y9i) {
        this.application = application;
        this.y9i = y9i;
    }
}
