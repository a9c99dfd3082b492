/*
 * Holds two rph references, which may be the same instance or two different ones.
 */
package unnamed;

public class f17 {
    public final rph rph;
    public final rph rph2;

    public f17(rph rph, rph rph2) {
        this.rph = rph;
        this.rph2 = rph2;
    }
}
