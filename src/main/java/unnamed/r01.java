/*
 * Holds an rx4 and an azf; ty0, sy0 and uy0 each take an r01.
 */
package unnamed;

public class r01 {
    public final rx4 rx4;
    public final azf azf;

    public r01(rx4 rx4, azf azf) {
        this.rx4 = rx4;
        this.azf = azf;
    }
}
