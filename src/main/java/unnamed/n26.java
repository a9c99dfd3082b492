/*
 * Holds a single azf in a final field set at construction.
 */
package unnamed;

public class n26 {
    public final azf azf;

    public n26(azf azf) {
        this.azf = azf;
    }
}
