/*
 * Keeps a final reference to the w8d passed to its constructor.
 */
package unnamed;

public class kdi {
    public final w8d w8d;

    public kdi(w8d w8d) {
        this.w8d = w8d;
    }
}
