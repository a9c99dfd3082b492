/*
 * Holds an in7 and a gmf; rhb builds it from the same pair.
 */
package unnamed;

public class tx {
    public final in7 in7;
    public final gmf gmf;

    public tx(in7 in7, gmf gmf) {
        this.in7 = in7;
        this.gmf = gmf;
    }
}
