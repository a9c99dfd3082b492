/*
 * Static factory: a(gmf) returns a new bb1 built on the given gmf.
 */
package unnamed;

public class db1 {
    public static bb1 a(gmf gmf) {
        return new bb1(gmf);
    }
}
