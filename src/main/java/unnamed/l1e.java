/*
 * Implements j1e and keeps final references to a tk1 and a z10.
 */
package unnamed;

public class l1e implements j1e {
    public final tk1 tk1;
    public final z10 z10;

    public l1e(tk1 tk1, z10 z10) {
        this.tk1 = tk1;
        this.z10 = z10;
    }
}
