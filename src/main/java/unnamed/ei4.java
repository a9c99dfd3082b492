/*
 * Holds w8d, t9e and mc9 references in public final fields fixed at construction.
 */
package unnamed;

public class ei4 {
    public final w8d w8d;
    public final t9e t9e;
    public final mc9 mc9;

    public ei4(w8d w8d, t9e t9e, mc9 mc9) {
        this.w8d = w8d;
        this.t9e = t9e;
        this.mc9 = mc9;
    }
}
