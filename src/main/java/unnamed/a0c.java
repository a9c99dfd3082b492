/*
 * Holds one n0c reference, set by the constructor and never reassigned.
 */
package unnamed;

public class a0c {
    public final n0c n0c;

    public a0c(n0c n0c) {
        this.n0c = n0c;
    }
}
