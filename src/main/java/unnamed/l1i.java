/*
 * Keeps seven final references. Among them are the i6f that schedules the delayed resending of
 * fiscal data and the m1i that posts fiscal state to the back end.
 */
package unnamed;

public class l1i {
    public final p26 p26;
    public final rph rph;
    public final rx4 rx4;
    public final cmf cmf;
    public final i6f i6f;
    public final m1i m1i;
    public final jrc jrc;

    public l1i(p26 p26, rph rph, rx4 rx4, cmf cmf, i6f i6f, m1i m1i, jrc jrc) {
        this.p26 = p26;
        this.rph = rph;
        this.rx4 = rx4;
        this.cmf = cmf;
        this.i6f = i6f;
        this.m1i = m1i;
        this.jrc = jrc;
    }
}
