/*
 * View model with no application reference that holds an unf, a vnf, a wt6 and a vt6 in final
 * fields.
 */
package unnamed;

public class krf extends androidx.lifecycle.ViewModel {
    public final unf unf;
    public final vnf vnf;
    public final wt6 wt6;
    public final vt6 vt6;

    public krf(unf unf, vnf vnf, wt6 wt6, vt6 vt6) {
        this.unf = unf;
        this.vnf = vnf;
        this.wt6 = wt6;
        this.vt6 = vt6;
    }
}
