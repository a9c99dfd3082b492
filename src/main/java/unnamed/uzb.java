/*
 * Holds a c0c and a cmf in public final fields set by its constructor.
 */
package unnamed;

public class uzb {
    public final c0c c0c;
    public final cmf cmf;

    public uzb(c0c c0c, cmf cmf) {
        this.c0c = c0c;
        this.cmf = cmf;
    }
}
