/*
 * Holds six final collaborators, among them a kl7, an hm7 and an lx; xfi and yfi pass a zvg into
 * jwg and gwh.
 */
package unnamed;

public class zvg {
    public final cmf cmf;
    public final kl7 kl7;
    public final hm7 hm7;
    public final td9 td9;
    public final rx4 rx4;
    public final lx lx;

    public zvg(cmf cmf, kl7 kl7, hm7 hm7, td9 td9, rx4 rx4, lx lx) {
        this.cmf = cmf;
        this.kl7 = kl7;
        this.hm7 = hm7;
        this.td9 = td9;
        this.rx4 = rx4;
        this.lx = lx;
    }
}
