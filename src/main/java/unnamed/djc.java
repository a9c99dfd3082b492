/*
 * Static factory building a new r01 from the given rx4 and azf.
 */
package unnamed;

public class djc {
    public static r01 a(rx4 rx4, azf azf) {
        return new r01(rx4, azf);
    }
}
