/*
 * Static factory returning a new bih, built with no arguments.
 */
package unnamed;

public class u08 {
    public static bih a() {
        return new bih();
    }
}
