/*
 * Holds a single cq4 in a public final field; png has the same shape.
 */
package unnamed;

public class qng {
    public final cq4 cq4;

    public qng(cq4 cq4) {
        this.cq4 = cq4;
    }
}
