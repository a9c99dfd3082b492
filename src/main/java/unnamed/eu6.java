/*
 * Keeps an f75 and a cmf from its constructor in public final fields.
 */
package unnamed;

public class eu6 {
    public final f75 f75;
    public final cmf cmf;

    public eu6(f75 f75, cmf cmf) {
        this.f75 = f75;
        this.cmf = cmf;
    }
}
