/*
 * Builds a new sn9 from an ex, a kl7 and an hm7 on each call.
 */
package unnamed;

public class wic {
    public static sn9 a(ex ex, kl7 kl7, hm7 hm7) {
        return new sn9(ex, kl7, hm7);
    }
}
