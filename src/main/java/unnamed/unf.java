/*
 * Holds a single or1 in a public final field set by its constructor.
 */
package unnamed;

public class unf {
    public final or1 or1;

    public unf(or1 or1) {
        this.or1 = or1;
    }
}
