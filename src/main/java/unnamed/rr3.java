/*
 * Holds a w8d and an ei4 in public final fields set by its constructor.
 */
package unnamed;

public class rr3 {
    public final w8d w8d;
    public final ei4 ei4;

    public rr3(w8d w8d, ei4 ei4) {
        this.w8d = w8d;
        this.ei4 = ei4;
    }
}
