/*
 * Keeps a final reference to the she passed to its constructor.
 */
package unnamed;

public class kx {
    public final she she;

    public kx(she she) {
        this.she = she;
    }
}
