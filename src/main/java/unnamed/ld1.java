/*
 * Keeps final references to the cmf and the azf given at construction.
 */
package unnamed;

public class ld1 {
    public final cmf cmf;
    public final azf azf;

    public ld1(cmf cmf, azf azf) {
        this.cmf = cmf;
        this.azf = azf;
    }
}
