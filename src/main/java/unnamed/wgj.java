/*
 * Holds six collaborators, of which only e1i arrives as a dagger.Lazy, so it is resolved on its
 * first get() and not when wgj is built.
 */
package unnamed;

public class wgj {
    public final ofj ofj;
    public final bjd bjd;
    public final cmf cmf;
    public final dagger.Lazy<e1i> e1iLazy;
    public final bih bih;
    public final gmf gmf;

    public wgj(ofj ofj, bjd bjd, cmf cmf, dagger.Lazy<e1i> e1iLazy, bih bih, gmf gmf) {
        this.ofj = ofj;
        this.bjd = bjd;
        this.cmf = cmf;
        this.e1iLazy = e1iLazy;
        this.bih = bih;
        this.gmf = gmf;
    }
}
