/*
 * Static factory returning an emi from its no-argument constructor, so both its rph and azf fields
 * are null.
 */
package unnamed;

public class g0c {
    public static emi a() {
        return new emi();
    }
}
