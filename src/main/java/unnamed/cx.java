/*
 * Implements zw, keeping the in7 and gmf it is constructed with in public final fields.
 */
package unnamed;

public class cx implements zw {
    public final in7 in7;
    public final gmf gmf;

    public cx(in7 in7, gmf gmf) {
        this.in7 = in7;
        this.gmf = gmf;
    }
}
