/*
 * Wraps one cmf, set once by the constructor.
 */
package unnamed;

public class zvh {
    public final cmf cmf;

    public zvh(cmf cmf) {
        this.cmf = cmf;
    }
}
