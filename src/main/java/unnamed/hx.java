/*
 * Keeps final references to the in7 and the gmf given at construction.
 */
package unnamed;

public class hx {
    public final in7 in7;
    public final gmf gmf;

    public hx(in7 in7, gmf gmf) {
        this.in7 = in7;
        this.gmf = gmf;
    }
}
