/*
 * Empty class with a no-argument constructor; the view model qz keeps one.
 */
package unnamed;

public class uod {
    public uod() {
    }
}
