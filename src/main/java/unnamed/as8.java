/*
 * Holds wr8, azf and suc in final fields. azf is the class here that has no members.
 */
package unnamed;

public class as8 {
    public final wr8 wr8;
    public final azf azf;
    public final suc suc;

    public as8(wr8 wr8, azf azf, suc suc) {
        this.wr8 = wr8;
        this.azf = azf;
        this.suc = suc;
    }
}
