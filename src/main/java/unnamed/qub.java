/*
 * Static factory building a kof from jye, hm7, xw1 and gm5, in that order.
 */
package unnamed;

public class qub {
    public static kof a(jye jye, hm7 hm7, xw1 xw1, gm5 gm5) {
        return new kof(jye, hm7, xw1, gm5);
    }
}
