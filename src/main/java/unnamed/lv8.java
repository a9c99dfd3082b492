/*
 * Static factory that wraps the given wzb in a new fv8 on each call.
 */
package unnamed;

public class lv8 {
    public static fv8 a(wzb wzb) {
        return new fv8(wzb);
    }
}
