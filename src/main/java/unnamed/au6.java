/*
 * Holds one gmf reference in a final field that the constructor sets.
 */
package unnamed;

public class au6 {
    public final gmf gmf;

    public au6(gmf gmf) {
        this.gmf = gmf;
    }
}
