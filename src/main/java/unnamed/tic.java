/*
 * Static factory building a ut4 from rx4, tt4 and us4, in that order.
 */
package unnamed;

public class tic {
    public static ut4 a(rx4 rx4, tt4 tt4, us4 us4) {
        return new ut4(rx4, tt4, us4);
    }
}
