/*
 * Holds l41, a9d, qs3, cmf and gmf in public final fields set once by the constructor. The view
 * model r41 receives an instance alongside its own l41.
 */
package unnamed;

public class pr3 {
    public final l41 l41;
    public final a9d a9d;
    public final qs3 qs3;
    public final cmf cmf;
    public final gmf gmf;

    public pr3(l41 l41, a9d a9d, qs3 qs3, cmf cmf, gmf gmf) {
        this.l41 = l41;
        this.a9d = a9d;
        this.qs3 = qs3;
        this.cmf = cmf;
        this.gmf = gmf;
    }
}
