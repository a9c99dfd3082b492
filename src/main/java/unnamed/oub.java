/*
 * Builds a new s38 around the given jye on each call.
 */
package unnamed;

public class oub {
    public static s38 a(jye jye) {
        return new s38(jye);
    }
}
