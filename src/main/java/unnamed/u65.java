/*
 * Static factory building an f75 around the given g65.
 */
package unnamed;

public class u65 {
    public static f75 a(g65 g65) {
        return new f75(g65);
    }
}
