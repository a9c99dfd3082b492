/*
 * Keeps the f75 passed at construction in a public final field.
 */
package unnamed;

public class du6 {
    public final f75 f75;

    public du6(f75 f75) {
        this.f75 = f75;
    }
}
