/*
 * Holds a single cq4, set once by the constructor; qng has the same shape.
 */
package unnamed;

public class png {
    public final cq4 cq4;

    public png(cq4 cq4) {
        this.cq4 = cq4;
    }
}
