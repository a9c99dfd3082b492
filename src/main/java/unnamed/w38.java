/*
 * Holds a suc and a y9i, which is a ModeManager, both final.
 */
package unnamed;

public class w38 {
    public final suc suc;
    public final y9i y9i;

    public w38(suc suc, y9i y9i) {
        this.suc = suc;
        this.y9i = y9i;
    }
}
