/*
 * Holds twelve collaborators fixed at construction; eleven share types with m2's fields, and cmf
 * takes the place of m2's r32 and c2.
 */
package unnamed;

public class o2 {
    public final bjd bjd;
    public final f9e f9e;
    public final rx4 rx4;
    public final mc9 mc9;
    public final gmf gmf;
    public final azf azf;
    public final s s;
    public final cmf cmf;
    public final k6f k6f;
    public final bdi bdi;
    public final tdi tdi;
    public final cmi cmi;

    /**
     * Parameter order differs from m2's, so callers must follow this signature, not m2's.
     */
    public o2(bjd bjd, f9e f9e, rx4 rx4, mc9 mc9, gmf gmf, azf azf, s s, cmf cmf, k6f k6f, bdi bdi, tdi tdi, cmi cmi) {
        this.bjd = bjd;
        this.f9e = f9e;
        this.rx4 = rx4;
        this.mc9 = mc9;
        this.gmf = gmf;
        this.azf = azf;
        this.s = s;
        this.cmf = cmf;
        this.k6f = k6f;
        this.bdi = bdi;
        this.tdi = tdi;
        this.cmi = cmi;
    }
}
