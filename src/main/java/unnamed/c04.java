/*
 * Holds one lx reference in a final field that the constructor sets.
 */
package unnamed;

public class c04 {
    public final lx lx;

    public c04(lx lx) {
        this.lx = lx;
    }
}
