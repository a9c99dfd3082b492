/*
 * Holds a single c0c; uzb holds the same c0c type plus a cmf.
 */
package unnamed;

public class szb {
    public final c0c c0c;

    public szb(c0c c0c) {
        this.c0c = c0c;
    }
}
