/*
 * Implements h48 and keeps final references to a tk1, a z10 and a gmf. l1e holds the same first
 * two.
 */
package unnamed;

public class k48 implements h48 {
    public final tk1 tk1;
    public final z10 z10;
    public final gmf gmf;

    public k48(tk1 tk1, z10 z10, gmf gmf) {
        this.tk1 = tk1;
        this.z10 = z10;
        this.gmf = gmf;
    }
}
