/*
 * Static factory that wraps the given u7f in a new mq5 on each call.
 */
package unnamed;

public class igi {
    public static mq5 a(u7f u7f) {
        return new mq5(u7f);
    }
}
