/*
 * Holds one or1, set once at construction, the same shape as vnf and wt6.
 */
package unnamed;

public class vt6 {
    public final or1 or1;

    public vt6(or1 or1) {
        this.or1 = or1;
    }
}
