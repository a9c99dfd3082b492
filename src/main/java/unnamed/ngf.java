/*
 * Holds lx, bk7, hm7, kl7 and td9 fixed at construction; nac is one bk7 implementation.
 */
package unnamed;

public class ngf {
    public final lx lx;
    public final bk7 bk7;
    public final hm7 hm7;
    public final kl7 kl7;
    public final td9 td9;

    public ngf(lx lx, bk7 bk7, hm7 hm7, kl7 kl7, td9 td9) {
        this.lx = lx;
        this.bk7 = bk7;
        this.hm7 = hm7;
        this.kl7 = kl7;
        this.td9 = td9;
    }
}
