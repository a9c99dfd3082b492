/*
 * Static factory building an eu6 from an f75 and a cmf.
 */
package unnamed;

public class v65 {
    public static eu6 a(f75 f75, cmf cmf) {
        return new eu6(f75, cmf);
    }
}
