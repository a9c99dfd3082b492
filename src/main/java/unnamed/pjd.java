/*
 * Holds five collaborators in public final fields, each set once by the constructor and never
 * changed afterwards; it adds no behaviour of its own.
 */
package unnamed;

public class pjd {
    public final o2 o2;
    public final m2 m2;
    public final bp6 bp6;
    public final bgj bgj;
    public final a0c a0c;

    public pjd(o2 o2, m2 m2, bp6 bp6, bgj bgj, a0c a0c) {
        this.o2 = o2;
        this.m2 = m2;
        this.bp6 = bp6;
        this.bgj = bgj;
        this.a0c = a0c;
    }
}
