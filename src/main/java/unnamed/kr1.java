/*
 * Static factory that builds a new or1 without arguments. j22 and lr1 each take an or1.
 */
package unnamed;

public class kr1 {
    public static or1 a() {
        return new or1();
    }
}
