/*
 * Wraps a single u74, set once by the constructor.
 */
package unnamed;

public class x74 {
    public final u74 u74;

    public x74(u74 u74) {
        this.u74 = u74;
    }
}
