/*
 * Wraps one jye, set once by the constructor; xu6 has the same shape.
 */
package unnamed;

public class yu6 {
    public final jye jye;

    public yu6(jye jye) {
        this.jye = jye;
    }
}
