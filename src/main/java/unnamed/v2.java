/*
 * Holds a gmf, an s and a vli in public final fields; rph keeps one.
 */
package unnamed;

public class v2 {
    public final gmf gmf;
    public final s s;
    public final vli vli;

    public v2(gmf gmf, s s, vli vli) {
        this.gmf = gmf;
        this.s = s;
        this.vli = vli;
    }
}
