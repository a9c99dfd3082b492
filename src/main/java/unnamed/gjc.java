/*
 * Static factory returning a fresh x08 via its no-argument constructor.
 */
package unnamed;

public class gjc {
    public static x08 a() {
        return new x08();
    }
}
