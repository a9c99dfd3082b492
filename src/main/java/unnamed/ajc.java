/*
 * Builds a new u7f on each call from rx4, lx and gmf, passed in that order.
 */
package unnamed;

public class ajc {
    public static u7f a(rx4 rx4, lx lx, gmf gmf) {
        return new u7f(rx4, lx, gmf);
    }
}
