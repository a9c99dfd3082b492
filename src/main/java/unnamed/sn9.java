/*
 * Holds an ex, a kl7 and an hm7 in public final fields set once by the constructor.
 */
package unnamed;

public class sn9 {
    public final ex ex;
    public final kl7 kl7;
    public final hm7 hm7;

    public sn9(ex ex, kl7 kl7, hm7 hm7) {
        this.ex = ex;
        this.kl7 = kl7;
        this.hm7 = hm7;
    }
}
