/*
 * Static factory that builds a new gm5 without arguments on each call.
 */
package unnamed;

public class iub {
    public static gm5 a() {
        return new gm5();
    }
}
