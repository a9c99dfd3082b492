/*
 * Holds an eob and rx4 in final fields set at construction.
 */
package unnamed;

public class mpb {
    public final eob eob;
    public final rx4 rx4;

    public mpb(eob eob, rx4 rx4) {
        this.eob = eob;
        this.rx4 = rx4;
    }
}
