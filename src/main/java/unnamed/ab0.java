/*
 * Holds one gmf reference in a final field that the constructor sets.
 */
package unnamed;

public class ab0 {
    public final gmf gmf;

    public ab0(gmf gmf) {
        this.gmf = gmf;
    }
}
