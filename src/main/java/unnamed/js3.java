/*
 * View model with no application reference that keeps only a wr3, an r01 and a u01.
 */
package unnamed;

public class js3 extends androidx.lifecycle.ViewModel {
    public final wr3 wr3;
    public final r01 r01;
    public final u01 u01;

    public js3(wr3 wr3, r01 r01, u01 u01) {
        this.wr3 = wr3;
        this.r01 = r01;
        this.u01 = u01;
    }
}
