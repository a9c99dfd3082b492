/*
 * Static factory returning a fresh jye, built with no arguments, on each call.
 */
package unnamed;

public class pub {
    public static jye a() {
        return new jye();
    }
}
