/*
 * Static factory returning a new she on each call.
 */
package unnamed;

public class wu3 {
    public static she a() {
        return new she();
    }
}
