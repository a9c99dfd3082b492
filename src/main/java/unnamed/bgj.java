/*
 * Holds wgj and ngj in final fields that the constructor sets once.
 */
package unnamed;

public class bgj {
    public final wgj wgj;
    public final ngj ngj;

    public bgj(wgj wgj, ngj ngj) {
        this.wgj = wgj;
        this.ngj = ngj;
    }
}
