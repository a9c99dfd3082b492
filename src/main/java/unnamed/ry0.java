/*
 * Static factory building a wr3 from qy0, vjg, le5 and hq5, in that order.
 */
package unnamed;

public class ry0 {
    public static wr3 a(qy0 qy0, vjg vjg, le5 le5, hq5 hq5) {
        return new wr3(qy0, vjg, le5, hq5);
    }
}
