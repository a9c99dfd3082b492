/*
 * Static factory that passes a jye and a gmf into a new zu6.
 */
package unnamed;

public class lub {
    public static zu6 a(jye jye, gmf gmf) {
        return new zu6(jye, gmf);
    }
}
