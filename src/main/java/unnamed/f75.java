/*
 * Keeps the g65 passed at construction; du6 and eu6 each hold one f75.
 */
package unnamed;

public class f75 {
    public final g65 g65;

    public f75(g65 g65) {
        this.g65 = g65;
    }
}
