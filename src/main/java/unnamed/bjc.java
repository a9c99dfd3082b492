/*
 * Builds a new zvg on each call, passing the six arguments in the same order.
 */
package unnamed;

public class bjc {
    public static zvg a(cmf cmf, kl7 kl7, hm7 hm7, td9 td9, rx4 rx4, lx lx) {
        return new zvg(cmf, kl7, hm7, td9, rx4, lx);
    }
}
