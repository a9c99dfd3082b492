/*
 * Holds the p26 passed to its constructor in a public final field, like ddi.
 */
package unnamed;

public class e1i {
    public final p26 p26;

    public e1i(p26 p26) {
        this.p26 = p26;
    }
}
