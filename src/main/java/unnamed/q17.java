/*
 * Holds one ku6 in a public final field; s17 has the same shape.
 */
package unnamed;

public class q17 {
    public final ku6 ku6;

    public q17(ku6 ku6) {
        this.ku6 = ku6;
    }
}
