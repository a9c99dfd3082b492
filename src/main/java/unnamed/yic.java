/*
 * Builds a new f8a from an rx4, a gmf, a d8a and an h8a.
 */
package unnamed;

public class yic {
    public static f8a a(rx4 rx4, gmf gmf, d8a d8a, h8a h8a) {
        return new f8a(rx4, gmf, d8a, h8a);
    }
}
