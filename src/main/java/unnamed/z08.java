/*
 * Holds an x08, which has no state, and an rx4.
 */
package unnamed;

public class z08 {
    public final x08 x08;
    public final rx4 rx4;

    public z08(x08 x08, rx4 rx4) {
        this.x08 = x08;
        this.rx4 = rx4;
    }
}
