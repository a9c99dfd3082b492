/*
 * Static factory returning a new c2 made from the given bjd, such as a cjd, and rx4.
 */
package unnamed;

public class h2 {
    public static c2 a(g2 g2, bjd bjd, rx4 rx4) {
        return new c2(bjd, rx4);
    }
}
