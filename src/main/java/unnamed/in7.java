/*
 * Keeps final references to the rx4, the yx and the cj7 given at construction.
 */
package unnamed;

public class in7 {
    public final rx4 rx4;
    public final yx yx;
    public final cj7 cj7;

    public in7(rx4 rx4, yx yx, cj7 cj7) {
        this.rx4 = rx4;
        this.yx = yx;
        this.cj7 = cj7;
    }
}
