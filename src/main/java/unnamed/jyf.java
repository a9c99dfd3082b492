/*
 * Keeps final references to an azf, a suc and an rx4. Both i0g and m17 take one.
 */
package unnamed;

public class jyf {
    public final azf azf;
    public final suc suc;
    public final rx4 rx4;

    public jyf(azf azf, suc suc, rx4 rx4) {
        this.azf = azf;
        this.suc = suc;
        this.rx4 = rx4;
    }
}
