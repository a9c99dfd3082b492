/*
 * Keeps final references to a qy0, an r01 and a u01. It differs from hq5 only in taking a u01
 * instead of an nm7.
 */
package unnamed;

public class le5 {
    public final qy0 qy0;
    public final r01 r01;
    public final u01 u01;

    public le5(qy0 qy0, r01 r01, u01 u01) {
        this.qy0 = qy0;
        this.r01 = r01;
        this.u01 = u01;
    }
}
