/*
 * Wraps one jye, set once by the constructor; yu6 has the same shape.
 */
package unnamed;

public class xu6 {
    public final jye jye;

    public xu6(jye jye) {
        this.jye = jye;
    }
}
