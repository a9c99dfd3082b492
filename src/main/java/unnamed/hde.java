/*
 * Keeps the zvh passed at construction in a public final field.
 */
package unnamed;

public class hde {
    public final zvh zvh;

    public hde(zvh zvh) {
        this.zvh = zvh;
    }
}
