/*
 * ViewModel holding the Application, hs6, rx4, khj, k2e and hfj, all fixed at construction; its
 * khj can be an mhj, and ohj marks it.
 */
package unnamed;

public class nhj extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final hs6 hs6;
    public final rx4 rx4;
    public final khj khj;
    public final k2e k2e;
    public final hfj hfj;

    public nhj(android.app.Application application, hs6 hs6, rx4 rx4, khj khj, k2e k2e, hfj hfj) {
        this.application = application;
        this.hs6 = hs6;
        this.rx4 = rx4;
        this.khj = khj;
        this.k2e = k2e;
        this.hfj = hfj;
    }
}
