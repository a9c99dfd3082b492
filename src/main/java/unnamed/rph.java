package unnamed;

public class rph {
    public final rx4 p0;
    public final vm2 p1;
    public final zvh p2;
    public final hcd p3;
    public final df9 p4;
    public final ab0 p5;
    public final hde p6;
    public final f9e p7;
    public final x2d p8;
    public final j74 p9;
    public final v2 p10;
    public final n1 p11;
    public final wn5 p12;
    public final w8d p13;
    public final g6f p14;
    public final us4 p15;
    public final w1 p16;
    public final gmf p17;
    public final dagger.Lazy<n26> p18;

    public rph(rx4 p0, vm2 p1, zvh p2, hcd p3, df9 p4, ab0 p5, hde p6, f9e p7, x2d p8, j74 p9, v2 p10, n1 p11, wn5 p12, w8d p13, g6f p14, us4 p15, w1 p16, gmf p17, dagger.Lazy<n26> p18) {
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
        this.p13 = p13;
        this.p14 = p14;
        this.p15 = p15;
        this.p16 = p16;
        this.p17 = p17;
        this.p18 = p18;
    }
}
