/*
 * Builds a new ax1 on each call; nr3 takes an ax1.
 */
package unnamed;

public class nfi {
    public static ax1 a() {
        return new ax1();
    }
}
