package unnamed;

public class o2 {
    public final bjd p0;
    public final f9e p1;
    public final rx4 p2;
    public final mc9 p3;
    public final gmf p4;
    public final azf p5;
    public final s p6;
    public final cmf p7;
    public final k6f p8;
    public final bdi p9;
    public final tdi p10;
    public final cmi p11;

    public o2(bjd p0, f9e p1, rx4 p2, mc9 p3, gmf p4, azf p5, s p6, cmf p7, k6f p8, bdi p9, tdi p10, cmi p11) {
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
    }
}
