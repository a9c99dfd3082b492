/*
 * Holds a single cq4 in a final field set at construction.
 */
package unnamed;

public class ong {
    public final cq4 cq4;

    public ong(cq4 cq4) {
        this.cq4 = cq4;
    }
}
