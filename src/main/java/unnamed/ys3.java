/*
 * Wraps a single f9e, set once by the constructor.
 */
package unnamed;

public class ys3 {
    public final f9e f9e;

    public ys3(f9e f9e) {
        this.f9e = f9e;
    }
}
