/*
 * Wraps one wp5, set by the constructor and never reassigned.
 */
package unnamed;

public class vm2 {
    public final wp5 wp5;

    public vm2(wp5 wp5) {
        this.wp5 = wp5;
    }
}
