/*
 * Holds a bih and an a62, both final after construction.
 */
package unnamed;

public class wff {
    public final bih bih;
    public final a62 a62;

    public wff(bih bih, a62 a62) {
        this.bih = bih;
        this.a62 = a62;
    }
}
