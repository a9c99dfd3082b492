/*
 * Holds a single jye in a public final field; s38 has the same shape.
 */
package unnamed;

public class r38 {
    public final jye jye;

    public r38(jye jye) {
        this.jye = jye;
    }
}
