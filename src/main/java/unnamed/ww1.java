/*
 * Holds an m65 and a cmf, both final after construction.
 */
package unnamed;

public class ww1 {
    public final m65 m65;
    public final cmf cmf;

    public ww1(m65 m65, cmf cmf) {
        this.m65 = m65;
        this.cmf = cmf;
    }
}
