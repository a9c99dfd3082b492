/*
 * Holds no state, and its explicit constructor does nothing beyond calling Object's.
 */
package unnamed;

public class j74 {
    public j74() {
    }
}
