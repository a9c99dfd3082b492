/*
 * Holds a qy0, an r01 and a u01, fixed at construction; wr3 keeps one.
 */
package unnamed;

public class vjg {
    public final qy0 qy0;
    public final r01 r01;
    public final u01 u01;

    public vjg(qy0 qy0, r01 r01, u01 u01) {
        this.qy0 = qy0;
        this.r01 = r01;
        this.u01 = u01;
    }
}
