package unnamed;

public class m2 {
    public final bjd p0;
    public final f9e p1;
    public final rx4 p2;
    public final r32 p3;
    public final c2 p4;
    public final mc9 p5;
    public final gmf p6;
    public final azf p7;
    public final s p8;
    public final k6f p9;
    public final bdi p10;
    public final tdi p11;
    public final cmi p12;

    public m2(bjd p0, f9e p1, rx4 p2, r32 p3, c2 p4, mc9 p5, gmf p6, azf p7, s p8, k6f p9, bdi p10, tdi p11, cmi p12) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
    }
}
