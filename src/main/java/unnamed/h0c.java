/*
 * Static factory giving a new emi whose rph and azf fields both start null.
 */
package unnamed;

public class h0c {
    public static emi a() {
        return new emi();
    }
}
