/*
 * Holds a single mz; sfi builds it and the view model qz keeps one.
 */
package unnamed;

public class uq5 {
    public final mz mz;

    public uq5(mz mz) {
        this.mz = mz;
    }
}
