/*
 * Keeps final references to a jye, an hm7, an xw1 and a gm5 given at construction.
 */
package unnamed;

public class kof {
    public final jye jye;
    public final hm7 hm7;
    public final xw1 xw1;
    public final gm5 gm5;

    public kof(jye jye, hm7 hm7, xw1 xw1, gm5 gm5) {
        this.jye = jye;
        this.hm7 = hm7;
        this.xw1 = xw1;
        this.gm5 = gm5;
    }
}
