/*
 * Static factory returning a new uh4, built with no arguments, on each call.
 */
package unnamed;

public class qfi {
    public static uh4 a() {
        return new uh4();
    }
}
