/*
 * Holds jye and gmf in final fields that the constructor sets once.
 */
package unnamed;

public class av6 {
    public final jye jye;
    public final gmf gmf;

    public av6(jye jye, gmf gmf) {
        this.jye = jye;
        this.gmf = gmf;
    }
}
