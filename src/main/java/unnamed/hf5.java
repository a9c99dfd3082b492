/*
 * Keeps a final reference to the mi0 passed to its constructor.
 */
package unnamed;

public class hf5 {
    public final mi0 mi0;

    public hf5(mi0 mi0) {
        this.mi0 = mi0;
    }
}
