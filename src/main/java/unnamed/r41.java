/*
 * An AndroidX ViewModel that keeps the Application and six collaborators in public final fields
 * and adds no methods. It holds an l41 directly and also a pr3 that carries its own l41 field.
 */
package unnamed;

public class r41 extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final or0 or0;
    public final hs6 hs6;
    public final l41 l41;
    public final myi myi;
    public final nr3 nr3;
    public final pr3 pr3;

    public r41(android.app.Application application, or0 or0, hs6 hs6, l41 l41, myi myi, nr3 nr3, pr3 pr3) {
        this.application = application;
        this.or0 = or0;
        this.hs6 = hs6;
        this.l41 = l41;
        this.myi = myi;
        this.nr3 = nr3;
        this.pr3 = pr3;
    }
}
