/*
 * Holds four references, gmf, yy5, ouh and rx4, in final fields that the constructor sets once.
 */
package unnamed;

public class a62 {
    public final gmf gmf;
    public final yy5 yy5;
    public final ouh ouh;
    public final rx4 rx4;

    public a62(gmf gmf, yy5 yy5, ouh ouh, rx4 rx4) {
        this.gmf = gmf;
        this.yy5 = yy5;
        this.ouh = ouh;
        this.rx4 = rx4;
    }
}
