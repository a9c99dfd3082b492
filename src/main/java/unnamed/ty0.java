/*
 * Static factory building an hq5 from qy0, r01 and nm7, in that order.
 */
package unnamed;

public class ty0 {
    public static hq5 a(qy0 qy0, r01 r01, nm7 nm7) {
        return new hq5(qy0, r01, nm7);
    }
}
