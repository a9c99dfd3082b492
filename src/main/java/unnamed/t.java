package unnamed;

public class t implements s {
    public final rx4 p0;
    public final gmf p1;
    public final azf p2;
    public final zw p3;
    public final wn5 p4;
    public final cmf p5;

    public t(rx4 p0, gmf p1, azf p2, zw p3, wn5 p4, cmf p5) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }
}
