/*
 * AndroidX ViewModel that keeps a vt6 and a wt6 in public final fields.
 */
package unnamed;

public class es1 extends androidx.lifecycle.ViewModel {
    public final vt6 vt6;
    public final wt6 wt6;

    public es1(vt6 vt6, wt6 wt6) {
        this.vt6 = vt6;
        this.wt6 = wt6;
    }
}
