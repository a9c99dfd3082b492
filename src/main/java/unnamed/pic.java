/*
 * Static factory that builds an e04 from rx4, gmf, a04 and c04, in the same order.
 */
package unnamed;

public class pic {
    public static e04 a(rx4 rx4, gmf gmf, a04 a04, c04 c04) {
        return new e04(rx4, gmf, a04, c04);
    }
}
