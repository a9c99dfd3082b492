/*
 * Holds a qsc device-state store and a u01; ukc holds only the qsc.
 */
package unnamed;

public class tkc {
    public final qsc qsc;
    public final u01 u01;

    public tkc(qsc qsc, u01 u01) {
        this.qsc = qsc;
        this.u01 = u01;
    }
}
