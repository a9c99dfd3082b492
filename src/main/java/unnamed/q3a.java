/*
 * Holds an h8a and a cmf in public final fields set by its constructor.
 */
package unnamed;

public class q3a {
    public final h8a h8a;
    public final cmf cmf;

    public q3a(h8a h8a, cmf cmf) {
        this.h8a = h8a;
        this.cmf = cmf;
    }
}
