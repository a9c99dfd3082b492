/*
 * Keeps the p26 it receives as its only public final field.
 */
package unnamed;

public class ddi {
    public final p26 p26;

    public ddi(p26 p26) {
        this.p26 = p26;
    }
}
