/*
 * A ViewModel that holds the Application and three other references. Because it extends the
 * androidx ViewModel, a ViewModelProvider can keep one instance across configuration changes.
 */
package unnamed;

public class b52 extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final r01 r01;
    public final u01 u01;
    public final ba7 ba7;

    public b52(android.app.Application application, r01 r01, u01 u01, ba7 ba7) {
        this.application = application;
        this.r01 = r01;
        this.u01 = u01;
        this.ba7 = ba7;
    }
}
