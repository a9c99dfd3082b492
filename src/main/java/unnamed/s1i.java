/*
 * Holds a w8d, an ofj and a cmf in public final fields set once by its constructor.
 */
package unnamed;

public class s1i {
    public final w8d w8d;
    public final ofj ofj;
    public final cmf cmf;

    public s1i(w8d w8d, ofj ofj, cmf cmf) {
        this.w8d = w8d;
        this.ofj = ofj;
        this.cmf = cmf;
    }
}
