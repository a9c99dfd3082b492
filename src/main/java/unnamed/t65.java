/*
 * Static factory building an m65 around the given nm7.
 */
package unnamed;

public class t65 {
    public static m65 a(nm7 nm7) {
        return new m65(nm7);
    }
}
