/*
 * Static factory that builds a z1g from an h2g and a zu3.
 */
package unnamed;

public class kgi {
    public static z1g a(h2g h2g, zu3 zu3) {
        return new z1g(h2g, zu3);
    }
}
