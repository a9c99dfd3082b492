/*
 * Builds a new d8a from an lx; yic then feeds a d8a into f8a.
 */
package unnamed;

public class xic {
    public static d8a a(lx lx) {
        return new d8a(lx);
    }
}
