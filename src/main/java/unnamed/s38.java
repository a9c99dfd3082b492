/*
 * Holds a single jye in a public final field; r38 has the same shape.
 */
package unnamed;

public class s38 {
    public final jye jye;

    public s38(jye jye) {
        this.jye = jye;
    }
}
