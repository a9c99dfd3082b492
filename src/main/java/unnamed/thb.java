/*
 * Static factory building a my from an in7 and a gmf.
 */
package unnamed;

public class thb {
    public static my a(in7 in7, gmf gmf) {
        return new my(in7, gmf);
    }
}
