/*
 * Holds my, gmf and rx4 in final fields that the constructor sets once.
 */
package unnamed;

public class c0c {
    public final my my;
    public final gmf gmf;
    public final rx4 rx4;

    public c0c(my my, gmf gmf, rx4 rx4) {
        this.my = my;
        this.gmf = gmf;
        this.rx4 = rx4;
    }
}
