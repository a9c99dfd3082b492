/*
 * Holds a qy0, a vjg (which carries its own qy0, r01 and u01), an le5 and an hq5.
 */
package unnamed;

public class wr3 {
    public final qy0 qy0;
    public final vjg vjg;
    public final le5 le5;
    public final hq5 hq5;

    public wr3(qy0 qy0, vjg vjg, le5 le5, hq5 hq5) {
        this.qy0 = qy0;
        this.vjg = vjg;
        this.le5 = le5;
        this.hq5 = hq5;
    }
}
