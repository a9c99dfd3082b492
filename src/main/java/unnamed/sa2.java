/*
 * Holds six collaborators, among them the device-state store qsc, the Context holder qe9 and a
 * bih, in public final fields set once by the constructor.
 */
package unnamed;

public class sa2 {
    public final qsc qsc;
    public final gmf gmf;
    public final qe9 qe9;
    public final a44 a44;
    public final z38 z38;
    public final bih bih;

    public sa2(qsc qsc, gmf gmf, qe9 qe9, a44 a44, z38 z38, bih bih) {
        this.qsc = qsc;
        this.gmf = gmf;
        this.qe9 = qe9;
        this.a44 = a44;
        this.z38 = z38;
        this.bih = bih;
    }
}
