/*
 * Holds a single mz in a public final field; uq5 has the same shape.
 */
package unnamed;

public class rp5 {
    public final mz mz;

    public rp5(mz mz) {
        this.mz = mz;
    }
}
