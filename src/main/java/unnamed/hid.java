/*
 * Static factory that builds a new rn5 on each call, as iid and jid also do.
 */
package unnamed;

public class hid {
    public static rn5 a() {
        return new rn5();
    }
}
