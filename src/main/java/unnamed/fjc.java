/*
 * Static factory that wraps the given mpb in a new unb on each call.
 */
package unnamed;

public class fjc {
    public static unb a(mpb mpb) {
        return new unb(mpb);
    }
}
