/*
 * Keeps five final references, and lic builds it. The i90 passed in holds its own cmf and us4 as
 * well.
 */
package unnamed;

public class j90 {
    public final rx4 rx4;
    public final cmf cmf;
    public final i90 i90;
    public final ut4 ut4;
    public final us4 us4;

    public j90(rx4 rx4, cmf cmf, i90 i90, ut4 ut4, us4 us4) {
        this.rx4 = rx4;
        this.cmf = cmf;
        this.i90 = i90;
        this.ut4 = ut4;
        this.us4 = us4;
    }
}
