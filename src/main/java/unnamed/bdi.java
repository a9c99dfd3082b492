/*
 * Holds one s reference from its constructor in a final field.
 */
package unnamed;

public class bdi {
    public final s s;

    public bdi(s s) {
        this.s = s;
    }
}
