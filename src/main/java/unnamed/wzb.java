/*
 * Holds an i17, a ku6 and an f17, each final after construction.
 */
package unnamed;

public class wzb {
    public final i17 i17;
    public final ku6 ku6;
    public final f17 f17;

    public wzb(i17 i17, ku6 ku6, f17 f17) {
        this.i17 = i17;
        this.ku6 = ku6;
        this.f17 = f17;
    }
}
