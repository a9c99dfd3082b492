/*
 * Extends SessionManager and keeps the mpb it is constructed with.
 */
package unnamed;

public class unb extends SessionManager {
    public final mpb mpb;

    public unb(mpb mpb) {
        this.mpb = mpb;
    }
}
