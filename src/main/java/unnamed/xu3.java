/*
 * Static factory returning a new g5j on each call.
 */
package unnamed;

public class xu3 {
    public static g5j a() {
        return new g5j();
    }
}
