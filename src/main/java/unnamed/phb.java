/*
 * Static factory that builds an hx from the given in7 and gmf, in that argument order.
 */
package unnamed;

public class phb {
    public static hx a(in7 in7, gmf gmf) {
        return new hx(in7, gmf);
    }
}
