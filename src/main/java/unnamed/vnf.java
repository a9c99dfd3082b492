/*
 * Holds one or1, final after construction, the same shape as vt6 and wt6.
 */
package unnamed;

public class vnf {
    public final or1 or1;

    public vnf(or1 or1) {
        this.or1 = or1;
    }
}
