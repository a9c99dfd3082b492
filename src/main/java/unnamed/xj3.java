/*
 * Holds five collaborators, a u17, m17, q17, s17 and o17, all final and set once by the
 * constructor.
 */
package unnamed;

public class xj3 {
    public final u17 u17;
    public final m17 m17;
    public final q17 q17;
    public final s17 s17;
    public final o17 o17;

    public xj3(u17 u17, m17 m17, q17 q17, s17 s17, o17 o17) {
        this.u17 = u17;
        this.m17 = m17;
        this.q17 = q17;
        this.s17 = s17;
        this.o17 = o17;
    }
}
