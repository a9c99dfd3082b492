/*
 * Static factory that returns a new rn5 on each call, the same as hid and iid.
 */
package unnamed;

public class jid {
    public static rn5 a() {
        return new rn5();
    }
}
