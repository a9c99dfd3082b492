/*
 * ViewModel holding the Application, bt3 and h48 directly, with yr3 and dc2 behind dagger.Lazy so
 * those two are built only on first get.
 */
package unnamed;

public class opd extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final bt3 bt3;
    public final dagger.Lazy<yr3> yr3Lazy;
    public final dagger.Lazy<dc2> dc2Lazy;
    public final h48 h48;

    public opd(android.app.Application application, bt3 bt3, dagger.Lazy<yr3> yr3Lazy, dagger.Lazy<dc2> dc2Lazy, h48 h48) {
        this.application = application;
        this.bt3 = bt3;
        this.yr3Lazy = yr3Lazy;
        this.dc2Lazy = dc2Lazy;
        this.h48 = h48;
    }
}
