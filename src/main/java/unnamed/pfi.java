/*
 * Static factory that builds a bt3, passing the given mz and g48 straight through.
 */
package unnamed;

public class pfi {
    public static bt3 a(mz mz, g48 g48) {
        return new bt3(mz, g48);
    }
}
