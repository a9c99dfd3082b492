/*
 * Builds a new r38 around the given jye on each call.
 */
package unnamed;

public class nub {
    public static r38 a(jye jye) {
        return new r38(jye);
    }
}
