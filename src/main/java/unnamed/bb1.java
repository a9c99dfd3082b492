/*
 * Extends BrightnessProvider and adds one stored gmf reference.
 */
package unnamed;

public class bb1 extends BrightnessProvider {
    public final gmf gmf;

    public bb1(gmf gmf) {
        this.gmf = gmf;
    }
}
