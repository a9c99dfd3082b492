/*
 * Groups five dependencies, the gmf settings store, dp9, cmf, hm7 and bk7, into public final
 * fields set once by its only constructor.
 */
package unnamed;

public class cs3 {
    public final gmf gmf;
    public final dp9 dp9;
    public final cmf cmf;
    public final hm7 hm7;
    public final bk7 bk7;

    public cs3(gmf gmf, dp9 dp9, cmf cmf, hm7 hm7, bk7 bk7) {
        this.gmf = gmf;
        this.dp9 = dp9;
        this.cmf = cmf;
        this.hm7 = hm7;
        this.bk7 = bk7;
    }
}
