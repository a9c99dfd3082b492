/*
 * Stateless class; vr8, xr8 and yr8 each take one as a dependency.
 */
package unnamed;

public class wr8 {
    public wr8() {
    }
}
