/*
 * Static factory returning a new lu3 on every call, never a shared one.
 */
package unnamed;

public class vu3 {
    public static lu3 a() {
        return new lu3();
    }
}
