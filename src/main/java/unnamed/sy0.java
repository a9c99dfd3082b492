/*
 * Static factory building an le5 from qy0, r01 and u01, in that order.
 */
package unnamed;

public class sy0 {
    public static le5 a(qy0 qy0, r01 r01, u01 u01) {
        return new le5(qy0, r01, u01);
    }
}
