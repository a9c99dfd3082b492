/*
 * Implements l41 with five collaborators fixed at construction; myi takes an l41, which an m41 can
 * fill.
 */
package unnamed;

public class m41 implements l41 {
    public final hx hx;
    public final lx lx;
    public final rx4 rx4;
    public final hm7 hm7;
    public final r01 r01;

    public m41(hx hx, lx lx, rx4 rx4, hm7 hm7, r01 r01) {
        this.hx = hx;
        this.lx = lx;
        this.rx4 = rx4;
        this.hm7 = hm7;
        this.r01 = r01;
    }
}
