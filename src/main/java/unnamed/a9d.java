/*
 * Holds four references, hm7, gmf, rph and g48, in final fields that the constructor sets once.
 */
package unnamed;

public class a9d {
    public final hm7 hm7;
    public final gmf gmf;
    public final rph rph;
    public final g48 g48;

    public a9d(hm7 hm7, gmf gmf, rph rph, g48 g48) {
        this.hm7 = hm7;
        this.gmf = gmf;
        this.rph = rph;
        this.g48 = g48;
    }
}
