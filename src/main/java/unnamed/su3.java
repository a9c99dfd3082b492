/*
 * Static factory building a kx around the given she.
 */
package unnamed;

public class su3 {
    public static kx a(she she) {
        return new kx(she);
    }
}
