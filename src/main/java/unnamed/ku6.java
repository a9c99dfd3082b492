/*
 * Holds no state, and its explicit empty constructor only calls Object's.
 */
package unnamed;

public class ku6 {
    public ku6() {
    }
}
