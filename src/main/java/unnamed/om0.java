/*
 * Pairs a bih with an enabled flag, both fixed at construction.
 */
package unnamed;

public class om0 {
    public final bih bih;
    public final boolean enabled;

    public om0(bih bih, boolean enabled) {
        this.bih = bih;
        this.enabled = enabled;
    }
}
