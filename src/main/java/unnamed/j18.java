/*
 * View model that keeps its application, an okc and a zgb in final fields and adds no behaviour of
 * its own.
 */
package unnamed;

public class j18 extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final okc okc;
    public final zgb zgb;

    public j18(android.app.Application application, okc okc, zgb zgb) {
        this.application = application;
        this.okc = okc;
        this.zgb = zgb;
    }
}
