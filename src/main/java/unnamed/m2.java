/*
 * Holds thirteen collaborators given once at construction in final public fields, so they can be
 * read directly but never replaced; o2 keeps eleven of the same types plus cmf.
 */
package unnamed;

public class m2 {
    public final bjd bjd;
    public final f9e f9e;
    public final rx4 rx4;
    public final r32 r32;
    public final c2 c2;
    public final mc9 mc9;
    public final gmf gmf;
    public final azf azf;
    public final s s;
    public final k6f k6f;
    public final bdi bdi;
    public final tdi tdi;
    public final cmi cmi;

    /**
     * Stores each argument exactly as given, with no null checks.
     */
    public m2(bjd bjd, f9e f9e, rx4 rx4, r32 r32, c2 c2, mc9 mc9, gmf gmf, azf azf, s s, k6f k6f, bdi bdi, tdi tdi, cmi cmi) {
        this.bjd = bjd;
        this.f9e = f9e;
        this.rx4 = rx4;
        this.r32 = r32;
        this.c2 = c2;
        this.mc9 = mc9;
        this.gmf = gmf;
        this.azf = azf;
        this.s = s;
        this.k6f = k6f;
        this.bdi = bdi;
        this.tdi = tdi;
        this.cmi = cmi;
    }
}
