/*
 * Implements mc9 by holding a cmf fixed at construction.
 */
package unnamed;

public class nc9 implements mc9 {
    public final cmf cmf;

    public nc9(cmf cmf) {
        this.cmf = cmf;
    }
}
