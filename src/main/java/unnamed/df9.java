/*
 * Keeps the reh passed at construction in a public final field.
 */
package unnamed;

public class df9 {
    public final reh reh;

    public df9(reh reh) {
        this.reh = reh;
    }
}
