/*
 * Holds nine final collaborators set once by the constructor, among them a zp5 (itself an h48 and
 * an rph) and a gmf, a cmf and an rx4, types that many other holders here also take.
 */
package unnamed;

public class yr3 {
    public final mz mz;
    public final hm7 hm7;
    public final qs3 qs3;
    public final ax1 ax1;
    public final zp5 zp5;
    public final a9d a9d;
    public final gmf gmf;
    public final cmf cmf;
    public final rx4 rx4;

    public yr3(mz mz, hm7 hm7, qs3 qs3, ax1 ax1, zp5 zp5, a9d a9d, gmf gmf, cmf cmf, rx4 rx4) {
        this.mz = mz;
        this.hm7 = hm7;
        this.qs3 = qs3;
        this.ax1 = ax1;
        this.zp5 = zp5;
        this.a9d = a9d;
        this.gmf = gmf;
        this.cmf = cmf;
        this.rx4 = rx4;
    }
}
