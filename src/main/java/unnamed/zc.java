/*
 * Builds a new ukc from a qsc on each call.
 */
package unnamed;

public class zc {
    public static ukc a(qsc qsc) {
        return new ukc(qsc);
    }
}
