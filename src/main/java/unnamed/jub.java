/*
 * Static factory that wraps the given jye in a new xu6 on each call.
 */
package unnamed;

public class jub {
    public static xu6 a(jye jye) {
        return new xu6(jye);
    }
}
