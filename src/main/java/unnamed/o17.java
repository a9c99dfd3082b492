/*
 * Holds a single ku6 in a final field set at construction.
 */
package unnamed;

public class o17 {
    public final ku6 ku6;

    public o17(ku6 ku6) {
        this.ku6 = ku6;
    }
}
