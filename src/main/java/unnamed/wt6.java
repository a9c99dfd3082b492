/*
 * Holds one or1, final after construction, the same shape as vnf and vt6.
 */
package unnamed;

public class wt6 {
    public final or1 or1;

    public wt6(or1 or1) {
        this.or1 = or1;
    }
}
