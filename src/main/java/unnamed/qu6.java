/*
 * Holds a w8d and a zvh in public final fields set by its constructor.
 */
package unnamed;

public class qu6 {
    public final w8d w8d;
    public final zvh zvh;

    public qu6(w8d w8d, zvh zvh) {
        this.w8d = w8d;
        this.zvh = zvh;
    }
}
