/*
 * Subclass of ndi adding no state; its constructor does nothing beyond the implicit super() call.
 */
package unnamed;

public class rdi extends ndi {
    public rdi() {
    }
}
