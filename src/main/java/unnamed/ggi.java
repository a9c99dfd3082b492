/*
 * Static factory returning a new jq5 from an mq5, an fq5 and an up5.
 */
package unnamed;

public class ggi {
    public static jq5 a(mq5 mq5, fq5 fq5, up5 up5) {
        return new jq5(mq5, fq5, up5);
    }
}
