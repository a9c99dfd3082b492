/*
 * Static factory: a(gmf) wraps the given gmf in a new ia on every call.
 */
package unnamed;

public class cjc {
    public static ia a(gmf gmf) {
        return new ia(gmf);
    }
}
