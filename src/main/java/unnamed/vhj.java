/*
 * An AndroidX ViewModel keeping the Application and six collaborators, including the rx4
 * dispatcher provider, in public final fields so they live as long as the ViewModel does; it adds
 * no methods.
 */
package unnamed;

public class vhj extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final zej zej;
    public final hs6 hs6;
    public final rx4 rx4;
    public final hfj hfj;
    public final bjd bjd;
    public final wn5 wn5;

    public vhj(android.app.Application application, zej zej, hs6 hs6, rx4 rx4, hfj hfj, bjd bjd, wn5 wn5) {
        this.application = application;
        this.zej = zej;
        this.hs6 = hs6;
        this.rx4 = rx4;
        this.hfj = hfj;
        this.bjd = bjd;
        this.wn5 = wn5;
    }
}
