/*
 * Static factory building an in7 from rx4, yx and cj7, in that order.
 */
package unnamed;

public class uic {
    public static in7 a(rx4 rx4, yx yx, cj7 cj7) {
        return new in7(rx4, yx, cj7);
    }
}
