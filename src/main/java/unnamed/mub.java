/*
 * Builds a new av6 from jye and gmf on each call; muf takes an av6.
 */
package unnamed;

public class mub {
    public static av6 a(jye jye, gmf gmf) {
        return new av6(jye, gmf);
    }
}
