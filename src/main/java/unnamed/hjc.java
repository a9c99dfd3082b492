/*
 * Static factory that builds a z08 from an x08 and an rx4, in that order.
 */
package unnamed;

public class hjc {
    public static z08 a(x08 x08, rx4 rx4) {
        return new z08(x08, rx4);
    }
}
