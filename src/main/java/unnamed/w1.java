/*
 * Holds a tdi, a bdi, an n1 and an s, each final and set once by the constructor.
 */
package unnamed;

public class w1 {
    public final tdi tdi;
    public final bdi bdi;
    public final n1 n1;
    public final s s;

    public w1(tdi tdi, bdi bdi, n1 n1, s s) {
        this.tdi = tdi;
        this.bdi = bdi;
        this.n1 = n1;
        this.s = s;
    }
}
