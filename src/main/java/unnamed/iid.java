/*
 * Static factory that returns a new rn5 on each call, just like hid and jid.
 */
package unnamed;

public class iid {
    public static rn5 a() {
        return new rn5();
    }
}
