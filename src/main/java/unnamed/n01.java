/*
 * ViewModel holding the Application and a ba7; o01 marks it as a view model and p01 keys it.
 */
package unnamed;

public class n01 extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final ba7 ba7;

    public n01(android.app.Application application, ba7 ba7) {
        this.application = application;
        this.ba7 = ba7;
    }
}
