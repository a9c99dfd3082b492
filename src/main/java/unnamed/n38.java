/*
 * Holds a single rph in a final field set at construction.
 */
package unnamed;

public class n38 {
    public final rph rph;

    public n38(rph rph) {
        this.rph = rph;
    }
}
