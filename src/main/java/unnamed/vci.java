/*
 * Holds a single a62 in a public final field; t9e has the same shape.
 */
package unnamed;

public class vci {
    public final a62 a62;

    public vci(a62 a62) {
        this.a62 = a62;
    }
}
