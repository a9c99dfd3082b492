/*
 * View model that stores its application, a du6, an m65 and a ba7 in final fields and does nothing
 * beyond holding them.
 */
package unnamed;

public class krh extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final du6 du6;
    public final m65 m65;
    public final ba7 ba7;

    public krh(android.app.Application application, du6 du6, m65 m65, ba7 ba7) {
        this.application = application;
        this.du6 = du6;
        this.m65 = m65;
        this.ba7 = ba7;
    }
}
