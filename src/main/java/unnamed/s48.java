/*
 * Static factory building a g48 from the given n48 and td9.
 */
package unnamed;

public class s48 {
    public static g48 a(r48 r48, n48 n48, td9 td9) {
        return new g48(n48, td9);
    }
}
