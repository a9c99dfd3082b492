/*
 * Holds a w8d, the store of preloaded transactions, and an f9e.
 */
package unnamed;

public class yh4 {
    public final w8d w8d;
    public final f9e f9e;

    public yh4(w8d w8d, f9e f9e) {
        this.w8d = w8d;
        this.f9e = f9e;
    }
}
