/*
 * Keeps final references to a cmf and an hm7. l1i takes one of these.
 */
package unnamed;

public class jrc {
    public final cmf cmf;
    public final hm7 hm7;

    public jrc(cmf cmf, hm7 hm7) {
        this.cmf = cmf;
        this.hm7 = hm7;
    }
}
