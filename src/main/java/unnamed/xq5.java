/*
 * Holds an f9e, a w8d (which keeps preloaded transactions), an ei4 and an rx4.
 */
package unnamed;

public class xq5 {
    public final f9e f9e;
    public final w8d w8d;
    public final ei4 ei4;
    public final rx4 rx4;

    public xq5(f9e f9e, w8d w8d, ei4 ei4, rx4 rx4) {
        this.f9e = f9e;
        this.w8d = w8d;
        this.ei4 = ei4;
        this.rx4 = rx4;
    }
}
