/*
 * Static factory that wraps the given azf in a new emi on each call.
 */
package unnamed;

public class i0c {
    public static emi a(azf azf) {
        return new emi(azf);
    }
}
