/*
 * Static factory returning a new ild on each call, never a shared one.
 */
package unnamed;

public class wui {
    public static ild a() {
        return new ild();
    }
}
