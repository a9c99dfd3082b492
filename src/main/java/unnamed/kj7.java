/*
 * Static factory that builds a new evc without arguments on each call.
 */
package unnamed;

public class kj7 {
    public static evc a() {
        return new evc();
    }
}
