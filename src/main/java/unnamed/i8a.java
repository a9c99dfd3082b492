/*
 * Implements h8a and keeps the gmf from its constructor in a final field.
 */
package unnamed;

public class i8a implements h8a {
    public final gmf gmf;

    public i8a(gmf gmf) {
        this.gmf = gmf;
    }
}
