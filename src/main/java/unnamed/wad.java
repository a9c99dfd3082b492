/*
 * ViewModel holding the Application, a u01 and a ba7; yad and zad give its view-model key
 * "unnamed.wad".
 */
package unnamed;

public class wad extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final u01 u01;
    public final ba7 ba7;

    public wad(android.app.Application application, u01 u01, ba7 ba7) {
        this.application = application;
        this.u01 = u01;
        this.ba7 = ba7;
    }
}
