package unnamed;

public class i0g {
    public final android.app.Application p0;
    public final ia p1;
    public final bjd p2;
    public final s p3;
    public final j74 p4;
    public final y9i p5;
    public final gwh p6;
    public final a9c p7;
    public final pac p8;
    public final zu3 p9;
    public final azf p10;
    public final n1 p11;
    public final wn5 p12;
    public final jyf p13;
    public final dagger.Lazy<yxi> p14;
    public final dagger.Lazy<qa> p15;
    public final dagger.Lazy<wp5> p16;
    public final dagger.Lazy<rx4> p17;

    public i0g(android.app.Application p0, ia p1, bjd p2, s p3, j74 p4, y9i p5, gwh p6, a9c p7, pac p8, zu3 p9, azf p10, n1 p11, wn5 p12, jyf p13, dagger.Lazy<yxi> p14, dagger.Lazy<qa> p15, dagger.Lazy<wp5> p16, dagger.Lazy<rx4> p17) {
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
    }
}
