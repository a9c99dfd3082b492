/*
 * Holds mz and g48 in final fields that the constructor sets once.
 */
package unnamed;

public class bt3 {
    public final mz mz;
    public final g48 g48;

    public bt3(mz mz, g48 g48) {
        this.mz = mz;
        this.g48 = g48;
    }
}
