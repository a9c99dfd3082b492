/*
 * Holds a single ku6 in a public final field; q17 has the same shape.
 */
package unnamed;

public class s17 {
    public final ku6 ku6;

    public s17(ku6 ku6) {
        this.ku6 = ku6;
    }
}
