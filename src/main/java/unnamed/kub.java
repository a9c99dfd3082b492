/*
 * Static factory that wraps the given jye in a new yu6 on each call.
 */
package unnamed;

public class kub {
    public static yu6 a(jye jye) {
        return new yu6(jye);
    }
}
