/*
 * Holds an h2g and a zu3, both final after construction.
 */
package unnamed;

public class z1g {
    public final h2g h2g;
    public final zu3 zu3;

    public z1g(h2g h2g, zu3 zu3) {
        this.h2g = h2g;
        this.zu3 = zu3;
    }
}
