/*
 * Static factory building a tx from an in7 and a gmf.
 */
package unnamed;

public class rhb {
    public static tx a(in7 in7, gmf gmf) {
        return new tx(in7, gmf);
    }
}
