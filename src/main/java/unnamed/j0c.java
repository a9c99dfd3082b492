/*
 * Static factory for an emi built without an azf, unlike the one from i0c.
 */
package unnamed;

public class j0c {
    public static emi a() {
        return new emi();
    }
}
