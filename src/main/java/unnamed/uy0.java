/*
 * Static factory building a vjg from qy0, r01 and u01, in that order.
 */
package unnamed;

public class uy0 {
    public static vjg a(qy0 qy0, r01 r01, u01 u01) {
        return new vjg(qy0, r01, u01);
    }
}
